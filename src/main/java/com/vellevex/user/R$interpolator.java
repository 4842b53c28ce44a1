package com.vellevex.user;

/**
 * IDs for AnimationUtils.loadInterpolator; type byte 0x0B: 2131427328 = 0x7F0B0000.
 */
public final class R$interpolator {
    private R$interpolator(){}
    public static final int mtrl_fast_out_linear_in = 2131427328;
    public static final int mtrl_fast_out_slow_in = 2131427329;
    public static final int mtrl_linear = 2131427330;
    public static final int mtrl_linear_out_slow_in = 2131427331;
}
