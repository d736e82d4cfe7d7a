/*
 * Enumerates two sizing choices, MATCH_PARENT and WRAP_CONTENT, as plain constants.
 */
package d.b.a;

public enum b_2 {
  MATCH_PARENT, WRAP_CONTENT
}
