package com.allevo.util.tools_common_util;

public final class R {
    public static final class attr {
        public static final int A = 0x7f030381;
        public static final int B = 0x7f030382;
        public static final int C = 0x7f030383;
        public static final int D = 0x7f03041b;
        public static final int a = 0x7f030029;
        public static final int b = 0x7f03002b;
        public static final int c = 0x7f030031;
        public static final int d = 0x7f030034;
        public static final int e = 0x7f0300c5;
        public static final int f = 0x7f030197;
        public static final int g = 0x7f030198;
        public static final int h = 0x7f0301ae;
        public static final int i = 0x7f0301b0;
        public static final int j = 0x7f0301b1;
        public static final int k = 0x7f0301b2;
        public static final int l = 0x7f0301b3;
        public static final int m = 0x7f0301b4;
        public static final int n = 0x7f0301b5;
        public static final int o = 0x7f0301b6;
        public static final int p = 0x7f0301b7;
        public static final int q = 0x7f0301b8;
        public static final int r = 0x7f0301b9;
        public static final int s = 0x7f030312;
        public static final int t = 0x7f030332;
        public static final int u = 0x7f03033c;
        public static final int v = 0x7f030344;
        public static final int w = 0x7f030363;
        public static final int x = 0x7f030364;
        public static final int y = 0x7f03036e;
        public static final int z = 0x7f030380;
    }

    public static final class color {
        public static final int a = 0x7f05001b;
        public static final int b = 0x7f05001c;
        public static final int c = 0x7f05012c;
        public static final int d = 0x7f05012d;
        public static final int e = 0x7f05013a;
        public static final int f = 0x7f05013c;
    }

    public static final class dimen {
        public static final int a = 0x7f060058;
        public static final int b = 0x7f060059;
        public static final int c = 0x7f06005a;
        public static final int d = 0x7f06005b;
        public static final int e = 0x7f06005c;
        public static final int f = 0x7f06005d;
        public static final int g = 0x7f06005e;
        public static final int h = 0x7f060231;
        public static final int i = 0x7f060232;
        public static final int j = 0x7f060233;
        public static final int k = 0x7f060234;
        public static final int l = 0x7f060235;
        public static final int m = 0x7f060236;
        public static final int n = 0x7f060237;
        public static final int o = 0x7f060238;
        public static final int p = 0x7f060239;
        public static final int q = 0x7f06023a;
        public static final int r = 0x7f06023b;
        public static final int s = 0x7f06023c;
        public static final int t = 0x7f06023d;
        public static final int u = 0x7f06023e;
        public static final int v = 0x7f06023f;
    }

    public static final class drawable {
        public static final int a = 0x7f070217;
        public static final int b = 0x7f070218;
        public static final int c = 0x7f070219;
        public static final int d = 0x7f07021a;
        public static final int e = 0x7f07021b;
        public static final int f = 0x7f07021c;
        public static final int g = 0x7f07021d;
        public static final int h = 0x7f07021e;
        public static final int i = 0x7f07021f;
        public static final int j = 0x7f070220;
        public static final int k = 0x7f070221;
        public static final int l = 0x7f070222;
    }

    public static final class id {
        public static final int A = 0x7f080041;
        public static final int B = 0x7f080042;
        public static final int C = 0x7f080043;
        public static final int D = 0x7f080044;
        public static final int E = 0x7f080045;
        public static final int F = 0x7f080046;
        public static final int G = 0x7f080047;
        public static final int H = 0x7f080053;
        public static final int I = 0x7f080055;
        public static final int J = 0x7f080056;
        public static final int K = 0x7f08005c;
        public static final int L = 0x7f08005d;
        public static final int M = 0x7f080069;
        public static final int N = 0x7f080075;
        public static final int O = 0x7f080095;
        public static final int P = 0x7f0800ca;
        public static final int Q = 0x7f080105;
        public static final int R = 0x7f080166;
        public static final int S = 0x7f080181;
        public static final int T = 0x7f080182;
        public static final int U = 0x7f08018f;
        public static final int V = 0x7f080194;
        public static final int W = 0x7f080428;
        public static final int X = 0x7f080429;
        public static final int Y = 0x7f080453;
        public static final int Z = 0x7f08045b;
        public static final int a = 0x7f080027;
        public static final int a0 = 0x7f0804ab;
        public static final int b = 0x7f080028;
        public static final int b0 = 0x7f0804ad;
        public static final int c = 0x7f080029;
        public static final int c0 = 0x7f0804af;
        public static final int d = 0x7f08002a;
        public static final int d0 = 0x7f0804b0;
        public static final int e = 0x7f08002b;
        public static final int e0 = 0x7f0804f2;
        public static final int f = 0x7f08002c;
        public static final int f0 = 0x7f0804f3;
        public static final int g = 0x7f08002d;
        public static final int g0 = 0x7f080500;
        public static final int h = 0x7f08002e;
        public static final int h0 = 0x7f08055f;
        public static final int i = 0x7f08002f;
        public static final int i0 = 0x7f080560;
        public static final int j = 0x7f080030;
        public static final int j0 = 0x7f080561;
        public static final int k = 0x7f080031;
        public static final int k0 = 0x7f080562;
        public static final int l = 0x7f080032;
        public static final int l0 = 0x7f080563;
        public static final int m = 0x7f080033;
        public static final int m0 = 0x7f080564;
        public static final int n = 0x7f080034;
        public static final int n0 = 0x7f080565;
        public static final int o = 0x7f080035;
        public static final int o0 = 0x7f080566;
        public static final int p = 0x7f080036;
        public static final int p0 = 0x7f080567;
        public static final int q = 0x7f080037;
        public static final int q0 = 0x7f080569;
        public static final int r = 0x7f080038;
        public static final int r0 = 0x7f08056a;
        public static final int s = 0x7f080039;
        public static final int s0 = 0x7f08056b;
        public static final int t = 0x7f08003a;
        public static final int t0 = 0x7f08056c;
        public static final int u = 0x7f08003b;
        public static final int u0 = 0x7f08056f;
        public static final int v = 0x7f08003c;
        public static final int v0 = 0x7f080570;
        public static final int w = 0x7f08003d;
        public static final int w0 = 0x7f080581;
        public static final int x = 0x7f08003e;
        public static final int x0 = 0x7f080584;
        public static final int y = 0x7f08003f;
        public static final int z = 0x7f080040;
    }

    public static final class integer {
        public static final int a = 0x7f090016;
    }

    public static final class layout {
        public static final int a = 0x7f0b2352;
        public static final int b = 0x7f0b24b6;
        public static final int c = 0x7f0b24b7;
        public static final int d = 0x7f0b24be;
        public static final int e = 0x7f0b24bf;
        public static final int f = 0x7f0b24c3;
        public static final int g = 0x7f0b24c4;
    }

    public static final class string {
        public static final int a = 0x7f0f0302;
    }

    public static final class style {
        public static final int a = 0x7f1001c3;
        public static final int b = 0x7f1001c4;
        public static final int c = 0x7f1001c6;
        public static final int d = 0x7f1001c9;
        public static final int e = 0x7f1001cb;
        public static final int f = 0x7f1002ad;
        public static final int g = 0x7f1002ae;
    }

    public static final class styleable {
        public static final int A = 3;
        public static final int B = 4;
        public static final int C = 5;
        public static final int D = 6;
        public static final int E = 7;
        public static final int F = 8;
        public static final int G = 9;
        public static final int I = 0;
        public static final int J = 1;
        public static final int K = 2;
        public static final int L = 3;
        public static final int M = 4;
        public static final int N = 5;
        public static final int O = 6;
        public static final int P = 7;
        public static final int Q = 8;
        public static final int R = 9;
        public static final int S = 10;
        public static final int T = 11;
        public static final int V = 0;
        public static final int W = 1;
        public static final int Y = 0;
        public static final int Z = 1;
        public static final int a0 = 2;
        public static final int b = 0;
        public static final int c = 1;
        public static final int c0 = 0;
        public static final int d0 = 1;
        public static final int e = 0;
        public static final int e0 = 2;
        public static final int f0 = 3;
        public static final int g = 0;
        public static final int g0 = 4;
        public static final int h = 1;
        public static final int h0 = 5;
        public static final int i0 = 6;
        public static final int j = 0;
        public static final int k = 1;
        public static final int k0 = 0;
        public static final int l = 2;
        public static final int l0 = 1;
        public static final int m = 3;
        public static final int m0 = 2;
        public static final int n = 4;
        public static final int n0 = 3;
        public static final int o0 = 4;
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int x = 0;
        public static final int y = 1;
        public static final int z = 2;
        public static final int[] a = {0x7f030029, 0x7f03002b};
        public static final int[] d = {0x7f030034};
        public static final int[] f = {0x7f030344, 0x7f03036e};
        public static final int[] i = {0x010101a5, 0x0101031f, 0x01010647, 0x7f030031, 0x7f03026a};
        public static final int[] o = {0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5,
                0x7f0301b6};
        public static final int[] w = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0301ae,
                0x7f0301b7, 0x7f0301b8, 0x7f0301b9, 0x7f03041b};
        public static final int[] H = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
                0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int[] U = {0x010101a5, 0x01010514};
        public static final int[] X = {0x7f03033c, 0x7f030363, 0x7f030364};
        public static final int[] b0 = {0x7f0300c5, 0x7f030197, 0x7f030198, 0x7f030380, 0x7f030381, 0x7f030382,
                0x7f030383};
        public static final int[] j0 = {0x7f030332, 0x7f030380, 0x7f030381, 0x7f030382, 0x7f030383};
    }
}
