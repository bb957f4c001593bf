/*
 * Names four numeric kinds as constants, with no data or behaviour.
 */
package app.data.model;

public enum NumericType {
  INT,
  LONG,
  FLOAT,
  DOUBLE
}
