package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Function;

/*
 * Stand-in for the MiMo ad SDK, which no registry serves, as is all of stubs/: the helper behind its ads and
 * loaders. An ad shows its colour and id in the container until a tap or destroy() removes it.
 */
public class StubAd {
    private final String adId;
    private ViewGroup container;
    private InteractionListener listener;
    private final int color;
    private TextView view;

    public StubAd(String adId, int color, ViewGroup container) {
        this.adId = adId;
        this.color = color;
        this.container = container;
    }

    public void show(InteractionListener listener) {
        this.listener = listener;
        view = new TextView(container.getContext());
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("ad " + adId);
        view.setOnClickListener(v -> close());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
    }

    public void showAd(InteractionListener listener) {
        show(listener);
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        show(listener);
    }

    public void close() {
        if (destroy()) listener.onAdDismissed();
    }

    public boolean destroy() {
        ViewGroup parent = view == null ? null : (ViewGroup) view.getParent();
        if (parent != null) parent.removeView(view);
        return parent != null;
    }

    public interface InteractionListener {
        void onAdShow();

        void onAdDismissed();
    }

    /** A loader: an empty id fails, any other gets the ad that make builds. */
    public static class Loader<A> {
        private final String adId;
        private final Function<MMAdConfig, A> make;

        protected Loader(String adId, Function<MMAdConfig, A> make) {
            this.adId = adId;
            this.make = make;
        }

        public void load(MMAdConfig config, LoadListener<A> listener) {
            if (TextUtils.isEmpty(adId)) listener.onError(new MMAdError(-1, "empty ad id"));
            else listener.onLoaded(make.apply(config));
        }

        public interface LoadListener<A> {
            void onLoaded(A ad);

            void onError(MMAdError error);
        }
    }
}
