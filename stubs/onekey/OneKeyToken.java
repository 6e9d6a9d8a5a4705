/*
 * Stand-in for the carriers' one-key login SDK (a sign-in service, not rebuilt): a token request is answered with the
 * phone number or the failure that the run sets up with answerWithPhone / answerWithFailure; with none set up it fails
 * and can't be retried.
 */
package onekey;

public final class OneKeyToken {
    public interface Callback {
        void onSuccess(Result result);

        void onFailure(Result result);
    }

    public static final class Result {
        private final String phone;
        private final String source;
        private final boolean retry;

        Result(String phone, String source, boolean retry) {
            this.phone = phone;
            this.source = source;
            this.retry = retry;
        }

        public String getPhone() {
            return phone;
        }

        /** The channel that answered, e.g. "oneKeyCL". */
        public String getSource() {
            return source;
        }

        public boolean canRetry() {
            return retry;
        }
    }

    private static Result answer = new Result(null, "", false);

    private OneKeyToken() {
    }

    public static void answerWithPhone(String phone, String source) {
        answer = new Result(phone, source, false);
    }

    public static void answerWithFailure(String source, boolean canRetry) {
        answer = new Result(null, source, canRetry);
    }

    public static void requestToken(Callback callback) {
        Result result = answer;
        if (result.getPhone() != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }
}
