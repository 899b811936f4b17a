package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * One message of a feedback (customer service) thread, as feedbacks/{userId} lists them. Its
 * fields and the thread status are added with the feedback screens that read them
 * (FeedbackActivity, FeedbackChatActivity).
 */
public class FeedbackModel implements Serializable {
}
