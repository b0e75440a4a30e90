package app.constants2;

import strings.StringLookup;

/**
 * Holds only statics; abstract, so it is never instantiated directly.
 */
public abstract class AttributeIdsJ {
    /**
     * Capital letters A–P each carry a bare name plus suffixes 0 and 1, while Q–Z stop at suffix
     * 0. Lower-case a–z each have a bare name plus 0 and 1. The fields are non-final and
     * unassigned here, so every value comes from the static block below.
     */
    public static int A;
    public static int A0;
    public static int A1;
    public static int B;
    public static int B0;
    public static int B1;
    public static int C;
    public static int C0;
    public static int C1;
    public static int D;
    public static int D0;
    public static int D1;
    public static int E;
    public static int E0;
    public static int E1;
    public static int F;
    public static int F0;
    public static int F1;
    public static int G;
    public static int G0;
    public static int G1;
    public static int H;
    public static int H0;
    public static int H1;
    public static int I;
    public static int I0;
    public static int I1;
    public static int J;
    public static int J0;
    public static int J1;
    public static int K;
    public static int K0;
    public static int K1;
    public static int L;
    public static int L0;
    public static int L1;
    public static int M;
    public static int M0;
    public static int M1;
    public static int N;
    public static int N0;
    public static int N1;
    public static int O;
    public static int O0;
    public static int O1;
    public static int P;
    public static int P0;
    public static int P1;
    public static int Q;
    public static int Q0;
    public static int R;
    public static int R0;
    public static int S;
    public static int S0;
    public static int T;
    public static int T0;
    public static int U;
    public static int U0;
    public static int V;
    public static int V0;
    public static int W;
    public static int W0;
    public static int X;
    public static int X0;
    public static int Y;
    public static int Y0;
    public static int Z;
    public static int Z0;
    public static int a;
    public static int a0;
    public static int a1;
    public static int b;
    public static int b0;
    public static int b1;
    public static int c;
    public static int c0;
    public static int c1;
    public static int d;
    public static int d0;
    public static int d1;
    public static int e;
    public static int e0;
    public static int e1;
    public static int f;
    public static int f0;
    public static int f1;
    public static int g;
    public static int g0;
    public static int g1;
    public static int h;
    public static int h0;
    public static int h1;
    public static int i;
    public static int i0;
    public static int i1;
    public static int j;
    public static int j0;
    public static int j1;
    public static int k;
    public static int k0;
    public static int k1;
    public static int l;
    public static int l0;
    public static int l1;
    public static int m;
    public static int m0;
    public static int m1;
    public static int n;
    public static int n0;
    public static int n1;
    public static int o;
    public static int o0;
    public static int o1;
    public static int p;
    public static int p0;
    public static int p1;
    public static int q;
    public static int q0;
    public static int q1;
    public static int r;
    public static int r0;
    public static int r1;
    public static int s;
    public static int s0;
    public static int s1;
    public static int t;
    public static int t0;
    public static int t1;
    public static int u;
    public static int u0;
    public static int u1;
    public static int v;
    public static int v0;
    public static int v1;
    public static int w;
    public static int w0;
    public static int w1;
    public static int x;
    public static int x0;
    public static int x1;
    public static int y;
    public static int y0;
    public static int y1;
    public static int z;
    public static int z0;
    public static int z1;

    static {
        // All values are assigned here at class initialization; unassigned fields stay 0.
        StringLookup.initFields(AttributeIdsJ.class, 19);
    }
}
