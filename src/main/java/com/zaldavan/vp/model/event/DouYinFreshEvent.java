/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.zaldavan.vp.model.event;

public class DouYinFreshEvent {
}
