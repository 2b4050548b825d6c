/*
 * Opaque handle around one native address, where getCPtr and swigRelease both return the stored
 * value unchanged, or zero for a null wrapper.
 */
package ru.talrevo.fr_drv_ng.classic_interface;

public class SWIGTYPE_p_std__functionT_void_fstd__string_const_RF_t {
  private transient long swigCPtr;

  public SWIGTYPE_p_std__functionT_void_fstd__string_const_RF_t() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_std__functionT_void_fstd__string_const_RF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(SWIGTYPE_p_std__functionT_void_fstd__string_const_RF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Stores cPtr as given; the boolean has no effect.
   */
  public SWIGTYPE_p_std__functionT_void_fstd__string_const_RF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

}
