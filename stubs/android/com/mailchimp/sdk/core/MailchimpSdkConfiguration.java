// Stand-in for the Mailchimp Android SDK (marketing service, not served): keeps its settings.
package com.mailchimp.sdk.core;

import android.content.Context;

public class MailchimpSdkConfiguration {
    private final String sdkKey;

    private MailchimpSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static class Builder {
        private final String sdkKey;

        public Builder(Context context, String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder isDebugModeEnabled(boolean enabled) {
            return this;
        }

        public Builder isAutoTaggingEnabled(boolean enabled) {
            return this;
        }

        public MailchimpSdkConfiguration build() {
            return new MailchimpSdkConfiguration(sdkKey);
        }
    }
}
