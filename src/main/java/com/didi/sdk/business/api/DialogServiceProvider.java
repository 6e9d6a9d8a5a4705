/*
 * Describes a dialog as DialogInfo and DialogButtonInfo objects with final fields, each put
 * together by its nested builder, plus the show call that a provider implements to display one. A
 * caller builds each button, adds the buttons to a DialogInfo builder, builds the info, then
 * passes it to show with an optional dismiss listener and a ButtonClickCallback. Several setters
 * are aliases kept beside the main ones: setContent, setButton, setId and setPrimary each delegate
 * to their counterparts, so either name can be used.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Looked up at runtime through ServiceLoader; DialogService forwards to it.
 */
@ServiceInterface
public interface DialogServiceProvider {

    /**
     * Told which button was clicked, by the button's type.
     */
    interface ButtonClickCallback {
        void onClick(int buttonType, int schemeType, String key);
    }

    /**
     * What a dialog shows: title, message (also called content) and buttons, with the event that
     * is tracked when it shows.
     */
    class DialogInfo {
        public final String title;
        public final String message;
        public final List<DialogButtonInfo> buttons;
        public final TrackEvent trackEvent;

        /**
         * Takes the builder's title, message and event as they are at build time, but buttons is
         * the builder's own list rather than a copy, so buttons added to the same builder later,
         * or a second build() from it, show up in every info built from that builder.
         */
        DialogInfo(Builder builder) {
            title = builder.title;
            message = builder.message;
            buttons = builder.buttons;
            trackEvent = builder.trackEvent;
        }

        /**
         * An event tracked through TrackService.
         */
        public static class TrackEvent {
            public final String name;

            public TrackEvent(String name) {
                this.name = name;
            }
        }

        public static class Builder {
            private String title;
            private String message;
            /**
             * Starts empty, so an info built with no addButton call has an empty button list,
             * never a null one.
             */
            private final List<DialogButtonInfo> buttons = new ArrayList<>();
            private TrackEvent trackEvent;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder setContent(String content) {
                return setMessage(content);
            }

            /**
             * Appends in call order and keeps duplicates; a null button is stored as given.
             */
            public Builder addButton(DialogButtonInfo button) {
                buttons.add(button);
                return this;
            }

            /**
             * Despite its name this appends like addButton rather than replacing an earlier
             * button, so two calls give two buttons.
             */
            public Builder setButton(DialogButtonInfo button) {
                return addButton(button);
            }

            public Builder setTrackEvent(TrackEvent trackEvent) {
                this.trackEvent = trackEvent;
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /**
         * One button: its type (also called id), text, whether it is the highlighted (primary)
         * one, and the event tracked when it is clicked.
         */
        public static class DialogButtonInfo {
            public final int type;
            public final String text;
            public final boolean highlight;
            public final TrackEvent trackEvent;

            DialogButtonInfo(Builder builder) {
                type = builder.type;
                text = builder.text;
                highlight = builder.highlight;
                trackEvent = builder.trackEvent;
            }

            public static class Builder {
                /**
                 * Left unset, type is 0 and highlight is false, while text and trackEvent stay
                 * null.
                 */
                private int type;
                private String text;
                private boolean highlight;
                private TrackEvent trackEvent;

                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                public Builder setId(int id) {
                    return setType(id);
                }

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    this.highlight = highlight;
                    return this;
                }

                public Builder setPrimary(boolean primary) {
                    return setHighlight(primary);
                }

                public Builder setTrackEvent(TrackEvent trackEvent) {
                    this.trackEvent = trackEvent;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }

    /**
     * Implementations receive a null dismiss listener when the caller used DialogService's
     * three-argument show.
     */
    void show(Activity activity, DialogInfo info, DialogInterface.OnDismissListener dismissListener,
              ButtonClickCallback callback);
}
