/*
 * Defines eleven screen modes whose ordinal values follow declaration order, so reordering the
 * constants changes them.
 */
package unnamed;

public enum ScreenMode {
  MODE,
  CHOOSE_TILL,
  BRIDGE_SEARCH,
  BRIDGE_CONFIGURE,
  QUICK_RESTO,
  LOCAL_REGISTER,
  LOCAL_VAT,
  LOCAL_TERMINAL,
  LOCAL_PRINT,
  LOCAL_SUMMARY,
  MENU_ONLY;
  
  private ScreenMode() {}
}
