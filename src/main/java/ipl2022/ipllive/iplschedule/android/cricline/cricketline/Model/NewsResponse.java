/*
 * Wraps a news feed response: a message, a success flag and a list of articles, each mapped by
 * Gson from the exact key in its SerializedName. Both classes implement Serializable, so a
 * response or a single article can go through Java serialization, provided the list object itself
 * is serializable too.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsResponse implements Serializable {

    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * This is a boxed Boolean, so an absent "success" key leaves it null rather than false. A
     * caller that unboxes getSuccess() in a condition must check for null first.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Starts as null and stays null when the JSON has no "NewsList" key, so callers of getNewsList
     * must handle null as well as an empty list.
     */
    @Expose
    @SerializedName("NewsList")
    private List<Article> newsList = null;

    public String getMessage() {
        return message;
    }

    public List<Article> getNewsList() {
        return newsList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewsList(List<Article> newsList) {
        this.newsList = newsList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * As a non-static inner class, Article has a hidden field for its enclosing NewsResponse,
     * which Java serialization writes along with the article.
     */
    public class Article implements Serializable {
        @Expose
        @SerializedName("author")
        private String author;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("description")
        private String description;
        /**
         * PublishedAT is kept as the raw string sent, with no date parsing.
         */
        @Expose
        @SerializedName("PublishedAT")
        private String publishedAt;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("URL")
        private String url;
        @Expose
        @SerializedName("URLToImage")
        private String urlToImage;

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlToImage() {
            return urlToImage;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPublishedAt(String publishedAt) {
            this.publishedAt = publishedAt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlToImage(String urlToImage) {
            this.urlToImage = urlToImage;
        }

    }
}
