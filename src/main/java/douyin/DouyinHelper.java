/*
 * Empty final class with no members, so it adds no behaviour.
 */
package douyin;

public final class DouyinHelper {
}
