/*
 * Holds six plurals resource IDs, 2131689472 through 2131689477 without gaps. Each names a string
 * whose wording depends on a count, as Resources.getQuantityString expects.
 */
package com.tallalix.weatherwidget;

public final class R$plurals {
    public static final int hiad_dismiss_dilaog = 2131689472;
    public static final int hiad_interstitial_time_countdown = 2131689473;
    public static final int hiad_no_prompt_in_days = 2131689474;
    public static final int hiad_reward_before_rw_time_countdown = 2131689475;
    public static final int hiad_reward_close_dialog_message = 2131689476;
    public static final int hiad_reward_countdown = 2131689477;

    private R$plurals() {
    }
}
