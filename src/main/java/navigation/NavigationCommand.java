/*
 * A navigation request a view model posts to its screen: go back, exit the app, open a URL or
 * write feedback with a subject. The Companion builds the two that carry a value.
 */
package navigation;

public abstract class NavigationCommand {
    public static final Companion Companion = new Companion();

    public static final class Back extends NavigationCommand {
    }

    public static final class Exit extends NavigationCommand {
    }

    public static final class OpenUrl extends NavigationCommand {
        public final String url;

        public OpenUrl(String url) {
            this.url = url;
        }
    }

    public static final class SendFeedback extends NavigationCommand {
        public final String subject;

        public SendFeedback(String subject) {
            this.subject = subject;
        }
    }

    public static final class Companion {
        public NavigationCommand openUrl(String url) {
            return new OpenUrl(url);
        }

        public NavigationCommand sendFeedback(String subject) {
            return new SendFeedback(subject);
        }
    }
}
