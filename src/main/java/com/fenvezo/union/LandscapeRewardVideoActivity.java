package com.fenvezo.union;

/** The reward video in landscape (the manifest fixes its orientation). */
public class LandscapeRewardVideoActivity extends RewardVideoActivity {
}
