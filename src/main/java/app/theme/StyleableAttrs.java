/*
 * Holds one shared constant array of twelve integer attribute ids, in ascending order.
 */
package app.theme;

public abstract class StyleableAttrs {
   public static final int[] attrs = new int[]{16842948, 16842987, 16842993, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903638, 2130903917, 2130903971, 2130903977};
}
