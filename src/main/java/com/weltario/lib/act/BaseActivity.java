package com.weltario.lib.act;

import com.weltario.jita.act.BaseLandscapeActivity;

/**
 * activity 基类
 */
public abstract class BaseActivity extends BaseLandscapeActivity {
}
