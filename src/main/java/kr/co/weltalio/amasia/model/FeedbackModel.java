package kr.co.weltalio.amasia.model;

import android.content.Context;
import android.graphics.Color;

import com.honey.yeobo.R;

import java.io.Serializable;

import kr.co.weltalio.amasia.util.AMDateUtil;

/**
 * One message of a feedback (customer service) thread, as feedbacks/{userId} lists them. qna "Q"
 * marks the user's question, anything else the answer; messageType "text" or "image" (a URL).
 */
public class FeedbackModel implements Serializable {

    /** The question categories, in the order of the chat screen's category buttons. */
    public enum FeedbackType {
        TYPE0, TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9, TYPE10;

        /** An unknown code falls back to the first category. */
        public static FeedbackType byInt(int code) {
            return code >= 0 && code < values().length ? values()[code] : TYPE0;
        }

        public String toString(Context context) {
            return context.getResources().getStringArray(R.array.feedback_types)[ordinal()];
        }
    }

    /** A thread's state, read from its latest message. */
    public enum Status {
        WAITING(R.string.feedback_status_waiting, "#0878FF", R.drawable.background_stroke_2dp_0878ff),
        ANSWERED(R.string.feedback_status_answered, "#FFFFFF", R.drawable.background_corner_8dp_maincolor),
        CLOSED(R.string.feedback_status_closed, "#999999", R.drawable.background_corner_8dp_e9ebee);

        private final int textId;
        private final String textColor;
        private final int backgroundDrawableId;

        Status(int textId, String textColor, int backgroundDrawableId) {
            this.textId = textId;
            this.textColor = textColor;
            this.backgroundDrawableId = backgroundDrawableId;
        }

        public String getText(Context context) {
            return context.getString(textId);
        }

        public int getTextColor() {
            return Color.parseColor(textColor);
        }

        public int getBackgroundDrawableId() {
            return backgroundDrawableId;
        }
    }

    private String threadId;
    private int type;
    private String message;
    private String messageType;
    private String qna;
    private boolean isEnd;
    private String createdAt;

    public FeedbackModel(String threadId, int type, String message, String messageType, String qna) {
        this.threadId = threadId;
        this.type = type;
        this.message = message;
        this.messageType = messageType;
        this.qna = qna;
    }

    /**
     * The service's greeting (mypageCommon, in the user's language) that opens every thread on
     * screen; it belongs to no thread and is not sent to the server.
     */
    public static FeedbackModel createFirstMsg(Context context, String message, String createdAt) {
        FeedbackModel model = new FeedbackModel(null, 0, message, "text", "A");
        model.createdAt = createdAt;
        return model;
    }

    public String getThreadId() {
        return threadId;
    }

    public int getType() {
        return type;
    }

    public String getType(Context context) {
        return FeedbackType.byInt(type).toString(context);
    }

    public String getMessage() {
        return message;
    }

    public boolean isText() {
        return "text".equals(messageType);
    }

    public boolean isQuestion() {
        return "Q".equals(qna);
    }

    public boolean isEnd() {
        return isEnd;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean hasCreatedAt() {
        return createdAt != null && !createdAt.isEmpty();
    }

    public String getCreatedDay() {
        return AMDateUtil.formattedString(createdAt, AMDateUtil.yyMMdd());
    }

    public String getCreatedMins() {
        return AMDateUtil.formattedString(createdAt, AMDateUtil.yyyyMdHHmm());
    }

    /** Ended threads are closed; otherwise a question waits and an answer has been given. */
    public Status getStatus() {
        if (isEnd) return Status.CLOSED;
        return isQuestion() ? Status.WAITING : Status.ANSWERED;
    }
}
