// Stand-in for IntercomContent of io.intercom.android:intercom-sdk (see Intercom.kt): a piece of help content
// to present.
package io.intercom.android.sdk;

/**
 * Only Article is defined here. The SDK's IntercomContent has other kinds too, such as Carousel
 * and Survey.
 */
public abstract class IntercomContent {
    private IntercomContent() {
    }

    public static final class Article extends IntercomContent {
        private final String articleId;

        public Article(String articleId) {
            this.articleId = articleId;
        }

        @Override
        public String toString() {
            return "Article(articleId=" + articleId + ")";
        }
    }
}
