/*
 * Abstract value type read through seven abstract getters and built through the builder that h()
 * returns.
 */
package com.google.android.datatransport.cct.b;

import java.util.List;

public abstract class m_2 {
  public static a h() {
    return new g_2.b();
  }

  public abstract k_2 a();

  public abstract List<l_2> b();

  public abstract Integer c();

  public abstract String d();

  public abstract p_2 e();

  public abstract long f();

  public abstract long g();

  public abstract static class a {
    /**
     * Boxes the int and delegates to the package-private Integer setter, giving outside callers a
     * public way to set that value.
     */
    public a a(int i) {
      a(Integer.valueOf(i));
      return this;
    }

    public abstract a a(long p0);

    public abstract a a(k_2 p0);

    public abstract a a(p_2 p0);

    abstract a a(Integer p0);

    abstract a a(String p0);

    public abstract a a(List<l_2> p0);

    public abstract m_2 a();

    public abstract a b(long p0);

    /**
     * Public wrapper over the package-private String setter that returns this for chaining.
     */
    public a b(String s) {
      a(s);
      return this;
    }
  }
}
