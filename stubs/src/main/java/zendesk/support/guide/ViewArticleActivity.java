// Stand-in for ViewArticleActivity of com.zendesk:support (zendesk.support.guide), which Maven Central does not serve.
// An article comes from the Zendesk servers, which cannot be reached here, so the screen shows the no-connection
// state the SDK shows offline. It must be declared in the app's manifest, as the SDK's manifest does.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ViewArticleActivity extends Activity {
    private static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long articleId = getIntent().getLongExtra(EXTRA_ARTICLE_ID, -1);
        setTitle("Article " + articleId);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("No connection: article " + articleId + " can't be loaded.");
        setContentView(message);
    }

    public static class Builder {
        private final long articleId;

        private Builder(long articleId) {
            this.articleId = articleId;
        }

        public void show(Context context) {
            context.startActivity(new Intent(context, ViewArticleActivity.class).putExtra(EXTRA_ARTICLE_ID, articleId));
        }
    }
}
