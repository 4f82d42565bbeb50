/*
 * Parses a top-level JSON array of voice assistant skills into this list. Each skill carries its
 * id and name, a localized title, activation and terms-of-service flags, and a list of token
 * storages. Each token storage pairs a name with an OAuth token and an update value. The fields
 * are read through plain getters, and isPartner is the only derived check.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.contacts.OAuthToken;

import java.util.ArrayList;
import java.util.List;

public class VoiceAssistantSkillsResponse extends ArrayList<VoiceAssistantSkillsResponse.VoiceAssistantSkill> {

    /**
     * Title text per language, one field for each of the de, en, fr and it keys; a language absent
     * from the JSON stays null.
     */
    public class Title {
        @Expose
        @SerializedName(value = "de")
        public String de;

        @Expose
        @SerializedName(value = "en")
        public String en;

        @Expose
        @SerializedName(value = "fr")
        public String fr;

        @Expose
        @SerializedName(value = "it")
        public String it;

        public String getDe() {
            return de;
        }

        public String getEn() {
            return en;
        }

        public String getFr() {
            return fr;
        }

        public String getIt() {
            return it;
        }
    }

    public class VoiceAssistantSkill {
        @Expose
        @SerializedName(value = "id")
        public String id;

        @Expose
        @SerializedName(value = "name")
        public String name;

        @Expose
        @SerializedName(value = "tokenstorages")
        public List<TokenStorage> tokenstorages;

        /**
         * The "tos" key says whether the skill has terms of service, and "tosAccepted" says
         * whether they were accepted; both default to false when absent.
         */
        @Expose
        @SerializedName(value = "tos")
        public boolean hasTermsOfService;

        @Expose
        @SerializedName(value = "tosAccepted")
        public boolean termsOfServiceAccepted;

        @Expose
        @SerializedName(value = "activated")
        public boolean activated;

        @Expose
        @SerializedName(value = "title")
        public Title title;

        public boolean hasTermsOfService() {
            return hasTermsOfService;
        }

        public boolean isTermsOfServiceAccepted() {
            return termsOfServiceAccepted;
        }

        public boolean isActivated() {
            return activated;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Title getTitle() {
            return title;
        }

        public List<TokenStorage> getTokenstorages() {
            return tokenstorages;
        }

        /**
         * Compares name with a fixed literal ignoring case, so any capitalization matches and a
         * null name gives false.
         */
        public boolean isPartner() {
            return "spotify".equalsIgnoreCase(name);
        }
    }

    public class TokenStorage {
        @Expose
        @SerializedName(value = "name")
        public String name;

        @Expose
        @SerializedName(value = "token")
        public OAuthToken token;

        /**
         * Kept as the raw JSON string and not parsed here.
         */
        @Expose
        @SerializedName(value = "update")
        public String update;

        public String getName() {
            return name;
        }

        public OAuthToken getToken() {
            return token;
        }

        public String getUpdate() {
            return update;
        }
    }
}
