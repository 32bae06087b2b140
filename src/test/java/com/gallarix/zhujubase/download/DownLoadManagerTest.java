package com.gallarix.zhujubase.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownLoadManagerTest extends AppTest {

    @Test
    public void aGiftAnimationArrivesWithItsProgress() throws Exception {
        byte[] anim = new byte[200_000];
        new Random(7).nextBytes(anim);
        String url = phone.server.putObject("gift/rose.mp4", anim);
        List<Integer> progress = new CopyOnWriteArrayList<>();
        String[] saved = new String[1];
        CountDownLatch done = new CountDownLatch(1);

        DownLoadManager.Companion.getInstance().downLoadFile(DownLoadManager.TYPE_GIFT, url, null, new IDownLoadListener() {
            @Override
            public void onFailed(String msg) {
                done.countDown();
            }

            @Override
            public void onSuccess(String localPath) {
                saved[0] = localPath;
                done.countDown();
            }

            @Override
            public void onProgress(int p) {
                progress.add(p);
            }
        });

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(saved[0].endsWith("/doki/gift/rose.mp4"));
        assertArrayEquals(anim, Files.readAllBytes(new File(saved[0]).toPath()));
        assertTrue(progress.size() > 1);
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }
}
