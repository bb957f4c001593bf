/*
 * Maps NumericType ordinals to fixed case numbers 1 to 4, letting code branch on stable integers
 * whatever the enum's declaration order.
 */
package app.data.convert;

import app.data.model.NumericType;

class ValueTypeSwitchMap {

  // Maps each NumericType ordinal to its case index in switches over NumericType
  static final int[] NUMERIC_TYPE_CASES = new int[NumericType.values().length];

  static {
    // A constant absent at run time leaves its slot at zero rather than failing class
    // initialization.
    try {
      NUMERIC_TYPE_CASES[NumericType.INT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      NUMERIC_TYPE_CASES[NumericType.LONG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      NUMERIC_TYPE_CASES[NumericType.FLOAT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      NUMERIC_TYPE_CASES[NumericType.DOUBLE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }

}
