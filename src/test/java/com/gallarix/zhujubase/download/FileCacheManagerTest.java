package com.gallarix.zhujubase.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;
import com.gallarix.p_base.utils.FileUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileCacheManagerTest extends AppTest {

    @Test
    public void aCachedDownloadIsGoneAfterClearingTheCache() throws Exception {
        byte[] music = new byte[50_000];
        Arrays.fill(music, (byte) 7);
        String url = phone.server.putObject("music/song.mp3", music);
        List<Integer> progress = new CopyOnWriteArrayList<>();
        String[] saved = new String[1];

        FileCacheManager.getInstance().getFileUrl(true, FileCacheManager.PATH_MUSIC_DOWNLOAD, url, new FileCacheManager.OnCallBackFileUrlListener() {
            @Override
            public void getFileUrl(String localPath) {
                saved[0] = localPath;
            }

            @Override
            public void loadFileFail(String oldUrl, Throwable e) {
            }

            @Override
            public void onProgressLength(long length) {
            }

            @Override
            public void onProgress(int p) {
                progress.add(p);
            }
        });
        for (long end = System.currentTimeMillis() + 20000; saved[0] == null && System.currentTimeMillis() < end; ) {
            phone.settle();
        }

        assertArrayEquals(music, Files.readAllBytes(new File(saved[0]).toPath()));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(FileCacheManager.getInstance().getFileSize() >= music.length);

        FileCacheManager.getInstance().deleteCacheFile();

        // the domain file (json folder) stays
        assertEquals(FileUtils.getFolderSize(new File(FileCacheManager.PATH_JSON_DOWNLOAD)), FileCacheManager.getInstance().getFileSize());
        String[] left = new File(FileCacheManager.PATH_MUSIC_DOWNLOAD).list();
        assertTrue(left == null || left.length == 0);
    }
}
