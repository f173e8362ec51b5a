/*
 * Starts the game's engine activity and, after the engine's own onCreate, hands itself to SysUtils
 * and CocosAdAdapter. Through ICocosActivity it lends them the Activity and a way to run script in
 * the engine through Cocos2dxJavascriptJavaBridge, returning the bridge's int result unchanged.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.utils.ICocosActivity;
import org.cocos2dx.javascript.utils.SysUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/*
 * 游戏主Activity
 * */
public class AppActivity extends Cocos2dxActivity implements ICocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUtils.init(this);
        CocosAdAdapter.init(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int evalString(final String jscode) {
        return Cocos2dxJavascriptJavaBridge.evalString(jscode);
    }
}
