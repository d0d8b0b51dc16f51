/*
 * Maps the match detail reply: a success flag and a list of items, each holding a detail text and
 * three title/content pairs for tabs. Gson fills every field by its exact key. No filtering
 * happens here, so leaving out blank-title tabs falls to the code that reads these items.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details of one match: a text and up to three titled HTML tabs.
 */
public class MatchDetailResponse {

    /**
     * False both when the server sends false and when the key is missing, because a boolean
     * defaults to false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Null, not an empty list, when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<MatchDetailItem> data = null;

    public boolean isSuccess() {
        return success;
    }

    public List<MatchDetailItem> getData() {
        return data;
    }

    /**
     * A tab whose title is null or blank is left out.
     */
    public static class MatchDetailItem {

        @Expose
        @SerializedName("MatchDetail")
        private String matchDetail;
        @Expose
        @SerializedName("FirstTabTitle")
        private String firstTabTitle;
        /**
         * Titles and contents are separate fields, so each content belongs to its title only
         * through the shared First, Second or Third prefix.
         */
        @Expose
        @SerializedName("FirstTabContent")
        private String firstTabContent;
        @Expose
        @SerializedName("SecondTabTitle")
        private String secondTabTitle;
        @Expose
        @SerializedName("SecondTabContent")
        private String secondTabContent;
        @Expose
        @SerializedName("ThirdTabTitle")
        private String thirdTabTitle;
        @Expose
        @SerializedName("ThirdTabContent")
        private String thirdTabContent;

        public String getMatchDetail() {
            return matchDetail;
        }

        public String getFirstTabTitle() {
            return firstTabTitle;
        }

        public String getFirstTabContent() {
            return firstTabContent;
        }

        public String getSecondTabTitle() {
            return secondTabTitle;
        }

        public String getSecondTabContent() {
            return secondTabContent;
        }

        public String getThirdTabTitle() {
            return thirdTabTitle;
        }

        public String getThirdTabContent() {
            return thirdTabContent;
        }
    }
}
