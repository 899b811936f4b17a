/*
 * Assigns the supplied ChatPinUpdateUseCase to the chatPinUpdateUseCase field of a
 * ChatPinSettingActivity; the class has no state of its own.
 */
package kr.co.weltalio.amasia.ui;

import app.usecase.ChatPinUpdateUseCase;

import inject.ActivityInjector;

public abstract class ChatPinSettingInjector implements ActivityInjector {

    /**
     * Field injector for {@link ChatPinSettingActivity#chatPinUpdateUseCase}.
     */
    public static void injectField(ChatPinSettingActivity target, ChatPinUpdateUseCase use_case) {
        target.chatPinUpdateUseCase = use_case;
    }
}
