/*
 * Calls MyFCMService.onMessageReceived directly and checks what it posts. A data-only message,
 * whose null body leaves getNotification() null, must post nothing. A message with the body Hello
 * must post a notification with that text, the app's name as title, and a tap that opens
 * SplashActivity.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFCMServiceTest {

    @Test
    public void postsTheBodyOfANotificationMessageAndNothingForDataOnly() {
        MyFCMService service = Robolectric.setupService(MyFCMService.class);
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), null));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(new RemoteMessage("sender", Collections.<String, String>emptyMap(), "Hello"));
        // Index 0 is the only notification, because the data-only message posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Selfie Photo Editor", notification.extras.getString(Notification.EXTRA_TITLE));
        // The shadow hands back the Intent wrapped in the notification's PendingIntent.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
