/*
 * Wraps a raw native address as an opaque handle; the no-argument constructor stores zero, and
 * getCPtr and swigRelease both read the address back, giving zero for a null wrapper.
 */
package ru.talrevo.fr_drv_ng.classic_interface;

public class SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void {
  private transient long swigCPtr;

  public SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * futureUse is ignored.
   */
  public SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

}
