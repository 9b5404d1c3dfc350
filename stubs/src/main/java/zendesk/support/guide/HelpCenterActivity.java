// Stand-in for HelpCenterActivity of com.zendesk:support (zendesk.support.guide), which Maven Central does not serve.
// The Help Center's articles come from the Zendesk servers, which cannot be reached here, so the screen shows the
// no-connection state the SDK shows offline. It must be declared in the app's manifest, as the SDK's manifest does.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class HelpCenterActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Help Center");
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("No connection: the Help Center can't be loaded.");
        setContentView(message);
    }

    public static class Builder {
        public void show(Context context) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }
}
