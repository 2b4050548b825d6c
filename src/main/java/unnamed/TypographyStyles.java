/*
 * Builds fifteen text styles once, at class initialization, by passing the shared
 * DefaultTextStyleHolder.defaultTextStyle to Selector.copy together with values read from l39.
 * Each style reads a run of five consecutive l39 fields and passes them to the same argument
 * positions, while every other argument is the same constant in every call. The fields are final
 * and are assigned only inside the static block, so all readers share the same instances.
 */
package unnamed;

public abstract class TypographyStyles {
    /**
     * Assigned in the static block in the order body, display, headline, label, title, each as
     * Large, Medium, Small.
     */
    public static final Selector bodyLarge;
    public static final Selector bodyMedium;
    public static final Selector bodySmall;
    public static final Selector displayLarge;
    public static final Selector displayMedium;
    public static final Selector displaySmall;
    public static final Selector headlineLarge;
    public static final Selector headlineMedium;
    public static final Selector headlineSmall;
    public static final Selector labelLarge;
    public static final Selector labelMedium;
    public static final Selector labelSmall;
    public static final Selector titleLarge;
    public static final Selector titleMedium;
    public static final Selector titleSmall;

    static {
        // One base selector for every style, so a change to the default text style reaches all
        // fifteen.
        Selector selector = DefaultTextStyleHolder.defaultTextStyle;
        // Each group of five l39 fields is read as an mq2, three longs, then an hk2; this group
        // runs from a to e.
        mq2 weight = l39.a;
        hk2 family = l39.e;
        // The three longs are read in field order b, c, d but passed out of that order, so a new
        // style must follow the argument mapping below, not the read order.
        long absoluteLetter = l39.b;
        long absoluteLine = l39.c;
        long relativeLetter = l39.d;
        // Argument mapping used by every style: the group's first field (a) goes to the fourth
        // argument, the second (b) to the sixth, the third (c) to the second, the fourth (d) to
        // the fifth and the fifth (e) to the third. The first argument is always 0L, and null, 0
        // and the fixed int 16645977 close the call.
        bodyLarge = Selector.copy(selector, 0L, absoluteLine, family, weight, relativeLetter, absoluteLetter, null, 0, 16645977);
        mq2 weight2 = l39.f;
        hk2 family2 = l39.j;
        long absoluteLetter2 = l39.g;
        // Despite its different name, absoluteSDP holds the group's third field and fills the same
        // second argument that absoluteLine fills for bodyLarge; the same holds in every later
        // group.
        long absoluteSDP = l39.h;
        long relativeLetter2 = l39.i;
        // bodyMedium applies the same mapping to the next group, f to j.
        bodyMedium = Selector.copy(selector, 0L, absoluteSDP, family2, weight2, relativeLetter2, absoluteLetter2, null, 0, 16645977);
        mq2 weight3 = l39.k;
        hk2 family3 = l39.o;
        long absoluteLetter3 = l39.l;
        long absoluteSDP2 = l39.m;
        long relativeLetter3 = l39.n;
        // bodySmall uses fields k to o.
        bodySmall = Selector.copy(selector, 0L, absoluteSDP2, family3, weight3, relativeLetter3, absoluteLetter3, null, 0, 16645977);
        mq2 weight4 = l39.p;
        hk2 family4 = l39.t;
        long absoluteLetter4 = l39.q;
        long absoluteSDP3 = l39.r;
        long relativeLetter4 = l39.s;
        // displayLarge uses fields p to t.
        displayLarge = Selector.copy(selector, 0L, absoluteSDP3, family4, weight4, relativeLetter4, absoluteLetter4, null, 0, 16645977);
        mq2 weight5 = l39.u;
        hk2 family5 = l39.y;
        long absoluteLetter5 = l39.v;
        long absoluteSDP4 = l39.w;
        long relativeLetter5 = l39.x;
        // displayMedium uses fields u to y.
        displayMedium = Selector.copy(selector, 0L, absoluteSDP4, family5, weight5, relativeLetter5, absoluteLetter5, null, 0, 16645977);
        mq2 weight6 = l39.z;
        hk2 family6 = l39.D;
        long absoluteLetter6 = l39.A;
        long absoluteSDP5 = l39.B;
        long relativeLetter6 = l39.C;
        // displaySmall uses fields z, A, B, C and D.
        displaySmall = Selector.copy(selector, 0L, absoluteSDP5, family6, weight6, relativeLetter6, absoluteLetter6, null, 0, 16645977);
        mq2 weight7 = l39.E;
        hk2 family7 = l39.I;
        long absoluteLetter7 = l39.F;
        long absoluteSDP6 = l39.G;
        long relativeLetter7 = l39.H;
        // headlineLarge uses fields E to I.
        headlineLarge = Selector.copy(selector, 0L, absoluteSDP6, family7, weight7, relativeLetter7, absoluteLetter7, null, 0, 16645977);
        mq2 weight8 = l39.J;
        hk2 family8 = l39.N;
        long absoluteLetter8 = l39.K;
        long absoluteSDP7 = l39.L;
        long relativeLetter8 = l39.M;
        // headlineMedium uses fields J to N.
        headlineMedium = Selector.copy(selector, 0L, absoluteSDP7, family8, weight8, relativeLetter8, absoluteLetter8, null, 0, 16645977);
        mq2 weight9 = l39.O;
        hk2 family9 = l39.S;
        long absoluteLetter9 = l39.P;
        long absoluteSDP8 = l39.Q;
        long relativeLetter9 = l39.R;
        // headlineSmall uses fields O to S.
        headlineSmall = Selector.copy(selector, 0L, absoluteSDP8, family9, weight9, relativeLetter9, absoluteLetter9, null, 0, 16645977);
        mq2 weight10 = l39.T;
        hk2 family10 = l39.X;
        long absoluteLetter10 = l39.U;
        long absoluteSDP9 = l39.V;
        long relativeLetter10 = l39.W;
        // labelLarge uses fields T to X.
        labelLarge = Selector.copy(selector, 0L, absoluteSDP9, family10, weight10, relativeLetter10, absoluteLetter10, null, 0, 16645977);
        mq2 weight11 = l39.Y;
        hk2 family11 = l39.c0;
        long absoluteLetter11 = l39.Z;
        long absoluteSDP10 = l39.a0;
        long relativeLetter11 = l39.b0;
        // labelMedium uses fields Y, Z, a0, b0 and c0.
        labelMedium = Selector.copy(selector, 0L, absoluteSDP10, family11, weight11, relativeLetter11, absoluteLetter11, null, 0, 16645977);
        mq2 weight12 = l39.d0;
        hk2 family12 = l39.h0;
        long absoluteLetter12 = l39.e0;
        long absoluteSDP11 = l39.f0;
        long relativeLetter12 = l39.g0;
        // labelSmall uses fields d0 to h0.
        labelSmall = Selector.copy(selector, 0L, absoluteSDP11, family12, weight12, relativeLetter12, absoluteLetter12, null, 0, 16645977);
        mq2 weight13 = l39.i0;
        hk2 family13 = l39.m0;
        long absoluteLetter13 = l39.j0;
        long absoluteSDP12 = l39.k0;
        long relativeLetter13 = l39.l0;
        // titleLarge uses fields i0 to m0.
        titleLarge = Selector.copy(selector, 0L, absoluteSDP12, family13, weight13, relativeLetter13, absoluteLetter13, null, 0, 16645977);
        mq2 weight14 = l39.n0;
        hk2 family14 = l39.r0;
        long absoluteLetter14 = l39.o0;
        long absoluteSDP13 = l39.p0;
        long relativeLetter14 = l39.q0;
        // titleMedium uses fields n0 to r0.
        titleMedium = Selector.copy(selector, 0L, absoluteSDP13, family14, weight14, relativeLetter14, absoluteLetter14, null, 0, 16645977);
        mq2 weight15 = l39.s0;
        hk2 family15 = l39.w0;
        long absoluteLetter15 = l39.t0;
        long absoluteSDP14 = l39.u0;
        long relativeLetter15 = l39.v0;
        // titleSmall, the last field assigned, uses s0 to w0.
        titleSmall = Selector.copy(selector, 0L, absoluteSDP14, family15, weight15, relativeLetter15, absoluteLetter15, null, 0, 16645977);
        mq2 weight16 = l39.x0;
        hk2 family16 = l39.B0;
        long absoluteLetter16 = l39.y0;
        long absoluteSDP15 = l39.z0;
        long relativeLetter16 = l39.A0;
        Selector.copy(selector, 0L, absoluteSDP15, family16, weight16, relativeLetter16, absoluteLetter16, null, 0, 16645977);
        mq2 weight17 = l39.C0;
        hk2 family17 = l39.G0;
        long absoluteLetter17 = l39.D0;
        long absoluteSDP16 = l39.E0;
        long relativeLetter17 = l39.F0;
        Selector.copy(selector, 0L, absoluteSDP16, family17, weight17, relativeLetter17, absoluteLetter17, null, 0, 16645977);
        mq2 weight18 = l39.H0;
        hk2 family18 = l39.L0;
        long absoluteLetter18 = l39.I0;
        long absoluteSDP17 = l39.J0;
        long relativeLetter18 = l39.K0;
        Selector.copy(selector, 0L, absoluteSDP17, family18, weight18, relativeLetter18, absoluteLetter18, null, 0, 16645977);
        mq2 weight19 = l39.M0;
        hk2 family19 = l39.Q0;
        long absoluteLetter19 = l39.N0;
        long absoluteSDP18 = l39.O0;
        long relativeLetter19 = l39.P0;
        Selector.copy(selector, 0L, absoluteSDP18, family19, weight19, relativeLetter19, absoluteLetter19, null, 0, 16645977);
        mq2 weight20 = l39.R0;
        hk2 family20 = l39.V0;
        long absoluteLetter20 = l39.S0;
        long absoluteSDP19 = l39.T0;
        long relativeLetter20 = l39.U0;
        Selector.copy(selector, 0L, absoluteSDP19, family20, weight20, relativeLetter20, absoluteLetter20, null, 0, 16645977);
        mq2 weight21 = l39.W0;
        hk2 family21 = l39.a1;
        long absoluteLetter21 = l39.X0;
        long absoluteSDP20 = l39.Y0;
        long relativeLetter21 = l39.Z0;
        Selector.copy(selector, 0L, absoluteSDP20, family21, weight21, relativeLetter21, absoluteLetter21, null, 0, 16645977);
        mq2 weight22 = l39.b1;
        hk2 family22 = l39.f1;
        long absoluteLetter22 = l39.c1;
        long absoluteSDP21 = l39.d1;
        long relativeLetter22 = l39.e1;
        Selector.copy(selector, 0L, absoluteSDP21, family22, weight22, relativeLetter22, absoluteLetter22, null, 0, 16645977);
        mq2 weight23 = l39.g1;
        hk2 family23 = l39.k1;
        long absoluteLetter23 = l39.h1;
        long absoluteSDP22 = l39.i1;
        long relativeLetter23 = l39.j1;
        Selector.copy(selector, 0L, absoluteSDP22, family23, weight23, relativeLetter23, absoluteLetter23, null, 0, 16645977);
        mq2 weight24 = l39.l1;
        hk2 family24 = l39.p1;
        long absoluteLetter24 = l39.m1;
        long absoluteSDP23 = l39.n1;
        long relativeLetter24 = l39.o1;
        Selector.copy(selector, 0L, absoluteSDP23, family24, weight24, relativeLetter24, absoluteLetter24, null, 0, 16645977);
        mq2 weight25 = l39.q1;
        hk2 family25 = l39.u1;
        long absoluteLetter25 = l39.r1;
        long absoluteSDP24 = l39.s1;
        long relativeLetter25 = l39.t1;
        Selector.copy(selector, 0L, absoluteSDP24, family25, weight25, relativeLetter25, absoluteLetter25, null, 0, 16645977);
        mq2 weight26 = l39.v1;
        hk2 family26 = l39.z1;
        long absoluteLetter26 = l39.w1;
        long absoluteSDP25 = l39.x1;
        long relativeLetter26 = l39.y1;
        Selector.copy(selector, 0L, absoluteSDP25, family26, weight26, relativeLetter26, absoluteLetter26, null, 0, 16645977);
        mq2 weight27 = l39.A1;
        hk2 family27 = l39.E1;
        long absoluteLetter27 = l39.B1;
        long absoluteSDP26 = l39.C1;
        long relativeLetter27 = l39.D1;
        Selector.copy(selector, 0L, absoluteSDP26, family27, weight27, relativeLetter27, absoluteLetter27, null, 0, 16645977);
        mq2 weight28 = l39.F1;
        hk2 family28 = l39.J1;
        long absoluteLetter28 = l39.G1;
        long absoluteSDP27 = l39.H1;
        long relativeLetter28 = l39.I1;
        Selector.copy(selector, 0L, absoluteSDP27, family28, weight28, relativeLetter28, absoluteLetter28, null, 0, 16645977);
        mq2 weight29 = l39.K1;
        hk2 family29 = l39.O1;
        long absoluteLetter29 = l39.L1;
        long absoluteSDP28 = l39.M1;
        long relativeLetter29 = l39.N1;
        Selector.copy(selector, 0L, absoluteSDP28, family29, weight29, relativeLetter29, absoluteLetter29, null, 0, 16645977);
        mq2 weight30 = l39.P1;
        hk2 family30 = l39.T1;
        long absoluteLetter30 = l39.Q1;
        long absoluteSDP29 = l39.R1;
        long relativeLetter30 = l39.S1;
        Selector.copy(selector, 0L, absoluteSDP29, family30, weight30, relativeLetter30, absoluteLetter30, null, 0, 16645977);
    }
}
