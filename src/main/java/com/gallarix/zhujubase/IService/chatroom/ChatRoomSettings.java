/*
 * Builds the folder path for downloaded chat-room music once, when the class loads, for example
 * <external music dir>/chatroom/music.
 */
package com.gallarix.zhujubase.IService.chatroom;

import android.os.Environment;

import com.gallarix.zhujubase.config.AppConfig;

import java.io.File;

public class ChatRoomSettings {

    //下载音乐存放的目录
    public static final String PATH_CHAT_ROOM_MUSIC_DOWNLOAD = getChatRoomFileRootPath() + File.separator + "music";

    /**
     * 获取聊天室文件根目录
     */
    private static String getChatRoomFileRootPath() {
        // 优先使用应用专属的外部音乐目录，不可用时退回外部存储根目录
        File externalFilesDir = AppConfig.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // getExternalFilesDir returns null when shared storage is unavailable, and
        // AppConfig.context must already be set when this class first loads.
        if(externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath() + File.separator + "chatroom";
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "chatroom";
        }
    }
}
