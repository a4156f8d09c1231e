/*
 * Cycles hot-word hints through an AnimHintEditText on the main thread. The single instance holds
 * the target field, the word list and a Runnable that reposts itself. init must supply a context
 * and the field before startAnimStatic does anything. getHotwords fetches words on a pool thread,
 * replaces the list on the main thread and restarts the cycle. stopAnimStatic removes pending
 * posts and puts back the default hint.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.newview.AnimHintEditText;
import com.tallalix.swipedownsearch.newview.SettingActivity;
import com.tallalix.swipedownsearch.utils.HotSHA;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolls the hot words through the search box's hint, one every few seconds, while the hot-word
 * switch is on. With the switch off, or before the words arrive, the box shows its plain hint.
 */
public class HintAnimUtils {
    private static final long INTERVAL = 3000L;
    private static HintAnimUtils instance;

    /**
     * List edits and reposts go through this main-looper handler, so words and index are changed
     * only on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private AnimHintEditText editText;
    private final List<String> words = new ArrayList<>();
    private int index;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (editText == null || words.isEmpty()) {
                return;
            }
            // The modulo keeps the index in range as it grows; with three words, index 4 shows the
            // second word.
            editText.animHintString(words.get(index % words.size()));
            index++;
            // Reposts itself every 3 s; an empty list or a missing field ends the chain until the
            // next start.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public static synchronized HintAnimUtils getInstance() {
        if (instance == null) {
            instance = new HintAnimUtils();
        }
        return instance;
    }

    /**
     * Returns this so the call can be chained, e.g. init(context, field).getHotwords().
     */
    public HintAnimUtils init(Context context, AnimHintEditText editText) {
        this.context = context;
        this.editText = editText;
        return this;
    }

    /** Loads the hot words off the main thread, then starts rolling them. */
    public void getHotwords() {
        ThreadManager.getThreadManager().getFixedThreadPool().execute(() -> HotSHA.getHotTalk(list -> {
            List<String> titles = new ArrayList<>();
            for (HotWordShowBean bean : list) {
                titles.add(bean.getTitle());
            }
            handler.post(() -> {
                words.clear();
                words.addAll(titles);
                index = 0;
                startAnimStatic();
            });
        }));
    }

    public static void startAnimStatic() {
        HintAnimUtils utils = getInstance();
        // Before init the context is null and starting does nothing; the hot-word switch counts as
        // on when never set.
        if (utils.context == null || !BaseSearchView.getBoolean(utils.context, SettingActivity.HOTWORD_SWITCH, true)) {
            return;
        }
        // Removing any pending post first keeps a second start from running two chains at once.
        utils.handler.removeCallbacks(utils.next);
        utils.running = true;
        utils.handler.post(utils.next);
    }

    public static void stopAnimStatic() {
        HintAnimUtils utils = getInstance();
        utils.handler.removeCallbacks(utils.next);
        // The running check keeps a stop on an already stopped cycle from resetting the hint
        // again.
        if (utils.running && utils.editText != null) {
            utils.editText.setHintString(utils.context.getString(R.string.default_hint));
        }
        utils.running = false;
    }
}
