/*
 * Callback that ExplosionView calls once its particle animation has finished.
 */
package com.tallalix.boot.freemeboot.commoninterface;

public interface OnAnimationEndListener {
    void onAnimationEnd();
}
