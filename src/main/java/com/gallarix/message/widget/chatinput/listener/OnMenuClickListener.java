package com.gallarix.message.widget.chatinput.listener;

/**
 * What the chat input's buttons ask of its page. A switch answers true when the input should open
 * its own panel for it.
 */
public interface OnMenuClickListener {
    boolean onSendTextMessage(CharSequence input, boolean isVip);

    boolean switchToGiftMenu();

    boolean switchToEmojiMode();

    boolean switchToPunishMenu();

    boolean switchToGalleryMode();

    boolean switchToCameraMode();

    boolean switchToGameMenu();

    boolean switchToVoiceMenu();

    boolean switchToRedPackageMenu();

    boolean openRecordPermission();
}
