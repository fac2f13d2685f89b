/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.zaldavan.vp.model.entity;

public class PayInfoEntity {
}
