// Stand-in for the Mailchimp Android SDK (marketing service, not served): a contact with merge fields and tags.
package com.mailchimp.sdk.api.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Contact {
    private final String emailAddress;
    private final Map<String, String> mergeFields;
    private final ContactStatus contactStatus;
    private final Set<String> tags;

    private Contact(Builder builder) {
        emailAddress = builder.emailAddress;
        mergeFields = builder.mergeFields;
        contactStatus = builder.contactStatus;
        tags = builder.tags;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Map<String, String> getMergeFields() {
        return mergeFields;
    }

    public ContactStatus getContactStatus() {
        return contactStatus;
    }

    public Set<String> getTags() {
        return tags;
    }

    public static class Builder {
        private final String emailAddress;
        private final Map<String, String> mergeFields = new HashMap<>();
        private final Set<String> tags = new HashSet<>();
        private ContactStatus contactStatus;

        public Builder(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public Builder setMergeField(String key, String value) {
            mergeFields.put(key, value);
            return this;
        }

        public Builder setContactStatus(ContactStatus contactStatus) {
            this.contactStatus = contactStatus;
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Contact build() {
            return new Contact(this);
        }
    }
}
