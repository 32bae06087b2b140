/*
 * Captures a video or a photo on the back camera with CameraX, shows the result on the same
 * screen, and passes its path to the publishing screen through RouterDynamic. The tab pager and a
 * swipe gesture switch between video and photo modes. The selected page decides which capture
 * button is visible and which media type the gallery picker opens. initVideo binds the preview,
 * photo capture and video capture in a coroutine once the camera provider resolves. Captured or
 * picked media ends up in localVideoPath, which the submit buttons check before routing. A looping
 * MediaPlayer on a TextureView plays recordings until onDestroy releases it.
 */
package com.gallarix.dynamicmodule.activity

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.gallarix.dynamicmodule.databinding.ActivityCameraEditBinding
import com.gallarix.dynamicmodule.view.CircleProgressButtonView1
import com.gallarix.p_base.utils.DisplayUtils
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.utils.BarUtils
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.McImageCompressEngine
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch

class CameraEditActivity : BaseViewBindingActivity<ActivityCameraEditBinding>() {

    /**
     * Set in initCameraFragment before any capture can start; createFile names every photo and
     * video file inside it.
     */
    private lateinit var outputDirectory: File
    /**
     * Created in initCameraFragment and shut down in onDestroy; the capture callbacks in this
     * class run on the main executor instead.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned only inside initVideo, which runs in a coroutine, so startRecording must not run
     * before that binding code has executed, or this lateinit access throws.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null from startRecording until stopRecording clears it.
     */
    private var currentRecording: Recording? = null
    /**
     * Like videoCapture, it is assigned in initVideo and must exist before startCamera calls
     * takePicture.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Holds the latest non-Status recording event; captureListener keeps periodic Status updates
     * out of it.
     */
    private var recordingState: VideoRecordEvent? = null

    override fun generateViewBinding(): ActivityCameraEditBinding =
        ActivityCameraEditBinding.inflate(layoutInflater)

    override fun hideTitleBar(): Boolean = true

    //动态
    private var currentPage = 1

    /**
     * Configures a transparent status bar with light-mode icons, then sets up the camera before
     * the tabs and their mode-switching listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarAlpha(this, 0)
        // Fills route-injected fields of this activity from the launching intent.
        ARouter.getInstance().inject(this)
        viewBinding.imgBack1.setOnClickListener { finish() }

        initCameraFragment()

        initTab()
    }

    /**
     * Builds three tabs in a fixed order: index 0 is video, 1 is photo, and 2 leaves for the text
     * screen. The touch and page listeners below rely on these indices.
     */
    private fun initTab() {
        val fragmentList = ArrayList<TestFragment>()
        val titleList = ArrayList<String>()
        fragmentList.add(TestFragment.getInstance())
        fragmentList.add(TestFragment.getInstance())
        fragmentList.add(TestFragment.getInstance())
        titleList.add("视频")
        titleList.add("照片")
        titleList.add("文字")
        // The unchecked cast only widens the list's static type to match the adapter parameter.
        val mAdapter = ViewPagerAdapter(
            supportFragmentManager,
            fragmentList as List<Fragment>, titleList
        )
        viewBinding.viewPager.adapter = mAdapter
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager)
        // Runs before the page listener below is attached, so onPageSelected does not fire for
        // this opening photo tab, and button visibility at launch comes from the layout.
        viewBinding.viewPager.currentItem = currentPage

        // 手势识别联动效果
        var downX = 0f
        var downY = 0f
        var dX = 0f
        var dY = 0f
        // Measures each gesture from its DOWN point. Returning true keeps the MOVE and UP events
        // coming to this listener.
        viewBinding.container.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = motionEvent.x
                    downY = motionEvent.y
                    // Clears the old displacement so that a tap without movement cannot reuse the
                    // previous swipe's values.
                    dX = 0f
                    dY = 0f
                }

                MotionEvent.ACTION_MOVE -> {
                    dX = motionEvent.x - downX
                    dY = motionEvent.y - downY
                }

                MotionEvent.ACTION_UP -> {
                    // A swipe counts only when the horizontal travel exceeds the vertical travel
                    // and 5 px. For example, dX = 40 with dY = -10 moves forward one tab, while dX
                    // = 4 does nothing.
                    if (abs(dX) > abs(dY) && dX > 5) {
                        // 向右滑动
                        val currentTab = viewBinding.tabLayout.currentTab
                        // With three tabs, a right swipe from index 1 selects index 2. Only a
                        // right swipe on the last tab opens DynamicAddTextActivity directly.
                        if (currentTab < viewBinding.tabLayout.tabCount - 1) {
                            viewBinding.tabLayout.currentTab = currentTab + 1
                        } else {
                            // 右滑到底
                            val intent =
                                Intent(this, DynamicAddTextActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } else if (abs(dX) > abs(dY) && dX < -5) {
                        // 向左滑动
                        val currentTab = viewBinding.tabLayout.currentTab
                        // A left swipe stops at index 0 and never leaves the screen.
                        if (currentTab > 0) {
                            viewBinding.tabLayout.currentTab = currentTab - 1
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }

        // Mirrors the selected page in currentPage, which the gallery picker, startCamera,
        // showVideo and onActivityResult all read.
        viewBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {//视频
                        currentPage = 0
                        // Video mode shows the record button and hides the photo button. resetPage
                        // then clears any result that is still on display.
                        viewBinding.btnCamera.visibility = View.GONE
                        viewBinding.btnRecord.visibility = View.VISIBLE
                        resetPage()
                        viewBinding.imgAlbum.visibility = View.VISIBLE
                    }

                    1 -> {//照片
                        currentPage = 1
                        // Photo mode is the reverse: the shutter button is shown and the record
                        // button is hidden.
                        viewBinding.btnCamera.visibility = View.VISIBLE
                        viewBinding.btnRecord.visibility = View.GONE
                        resetPage()
                        viewBinding.imgAlbum.visibility = View.VISIBLE
                    }

                    // The text page has no capture mode; selecting it replaces this activity with
                    // the text editor.
                    2 -> {//文字
                        val intent =
                            Intent(this@CameraEditActivity, DynamicAddTextActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * 是否初始化过
     */
    private var initVideoList = false
    /**
     * Suspends until the camera provider is ready, then builds a preview, a recorder at the
     * highest quality, and a photo capture use case. All three are bound together so one camera
     * serves both modes. If binding fails, the error is only logged through resetUIandState, and
     * the capture fields stay assigned but unbound.
     */
    private suspend fun initVideo() {
        val cameraProvider = ProcessCameraProvider.getInstance(this).await()
        val preview = Preview.Builder()
            .setTargetAspectRatio(DEFAULT_ASPECT_RATIO)
            .build().also {
                // Connects the preview use case to the on-screen previewView.
                it.setSurfaceProvider(viewBinding.previewView.surfaceProvider)
            }
        // 录视频
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.HIGHEST))
            .build()
        videoCapture = VideoCapture.withOutput(recorder)
        // 拍照
        imageCapture = ImageCapture.Builder()
            .build()

        try {
            // Drops any use cases this process bound earlier, so the bind below starts from a
            // clean provider.
            cameraProvider.unbindAll()
            // Binding to this activity's lifecycle makes the camera start and stop with the
            // activity.
            cameraProvider.bindToLifecycle(
                this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture, videoCapture
            )
        } catch (e: Exception) {
            Log.e(TAG, "Use case binding failed", e)
            resetUIandState("bindToLifecycle failed: $e")
        }
    }

    /**
     * Holds the most recent captured or picked media path, which can be a photo or a video; an
     * empty value means nothing is ready yet.
     */
    var localVideoPath = ""
    /**
     * Prepares the output folder and the executor before the listeners that use them. The camera
     * binding is launched asynchronously, so this method returns before the camera is ready.
     */
    private fun initCameraFragment() {
        outputDirectory = getOutputDirectory(this)
        cameraExecutor = Executors.newSingleThreadExecutor()
        initializeUI()
        lifecycleScope.launch {
            initVideo()
        }
    }

    private fun initializeUI() {
        viewBinding.imgBack1.setOnClickListener {
            finish()
        }

        // The media type follows currentPage: images in photo mode and videos otherwise. It allows
        // at most 3 images or 1 video, and the result returns to onActivityResult under request
        // code 188.
        viewBinding.imgAlbum.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(if (currentPage == 1) SelectMimeType.ofImage() else SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(McImageCompressEngine.getInstance())
                .setMaxSelectNum(3)
                .setMaxVideoSelectNum(1)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)//适配部分快速滑动
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .isGif(false)
                .forResult(188)
        }

        // Pressing the record button starts a recording and ending the press stops it; the
        // progress ticks from onRecording are ignored.
        viewBinding.btnRecord.setOnClickListener(object : CircleProgressButtonView1.OnClickListener1 {
                override fun onStartRecord() {
                    startRecording()
                }

                override fun onEndRecord(time: Long) {
                    stopRecording()
                }

                override fun onRecording(time: Long) {

                }
            })

        viewBinding.btnCamera.setOnClickListener {
            startCamera()
        }

        // Routes with type 0 and a single path, the same flag onActivityResult uses when no images
        // were picked.
        viewBinding.tvSubmit.setOnClickListener {
            if(localVideoPath == "") {
                showToast("地址为空")
                return@setOnClickListener
            }
            RouterDynamic.AddDynamicActivity(localVideoPath,0)
            finish()
        }
        // Routes with type 1 and an image list, matching the image branch of onActivityResult.
        viewBinding.tvImgNext.setOnClickListener {
            if(localVideoPath == "") {
                showToast("地址为空")
                return@setOnClickListener
            }
            val imgPaths = arrayListOf<String>()
            // After a photo capture, the list holds just the captured photo's path.
            imgPaths.add(localVideoPath)
            RouterDynamic.AddDynamicActivity(localVideoPath,imgPaths,1)
            finish()
        }
        viewBinding.imgReset.setOnClickListener {
            resetPage()
        }
    }

    /**
     * Returns to capture mode by showing the controls again and hiding the result viewer, the
     * submit bar and the image next button.
     */
    private fun resetPage() {
        viewBinding.llRecord.visibility = View.VISIBLE
        viewBinding.llSubmit.visibility = View.GONE
        viewBinding.rlVideoViewerBg.visibility = View.GONE
        viewBinding.tvImgNext.visibility = View.GONE
        viewBinding.imgAlbum.visibility = View.VISIBLE
    }

    /**
     * Writes a photo to a new file. The callbacks run on the main executor, so onImageSaved can
     * update views directly. On failure the error is only logged and the screen stays as it was.
     */
    private fun startCamera() {
        // Uses the same timestamp naming as recordings, but a photo's extension: publishing treats
        // a path ending in mp4 as a video.
        val photoFile = createFile(outputDirectory, FILENAME, ".jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                }
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = Uri.fromFile(photoFile)
                    Log.d(TAG, "Photo capture succeeded: $savedUri")
                    ImageLoadUtil.loadImg(this@CameraEditActivity,photoFile.absolutePath,viewBinding.imgViewer)
                    // The photo path goes into localVideoPath, which the image next button then
                    // routes.
                    localVideoPath = photoFile.absolutePath
                    viewBinding.rlVideoViewerBg.visibility = View.VISIBLE
                    viewBinding.llRecord.visibility = View.GONE
                    // A photo hides the video submit bar and shows tvImgNext instead.
                    viewBinding.llSubmit.visibility = View.GONE
                    viewBinding.videoViewer.visibility = View.GONE
                    viewBinding.imgViewer.visibility = View.VISIBLE
                    viewBinding.tvImgNext.visibility = View.VISIBLE
                    if (currentPage == 1) {
                        viewBinding.imgAlbum.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Created together with the activity and reused for every recording; onDestroy releases it.
     */
    private var mPlayer = MediaPlayer()
    /**
     * 开始录像
     */
    private fun startRecording() {
        // Names the file with the pattern yyyy-MM-dd-HH-mm-ss plus .mp4, so names have a
        // resolution of one second.
        val videoFile = createFile(outputDirectory, FILENAME, VIDEO_EXTENSION)
        Log.i(TAG, "outFile: $videoFile")

        val outputOptions = FileOutputOptions.Builder(videoFile).build()
        // start returns the active Recording and sends every event to captureListener on the main
        // thread.
        currentRecording = videoCapture.output
            .prepareRecording(this, outputOptions)
            .start(mainThreadExecutor, captureListener)
    }

    /**
     * Created on first use, which is the first call to startRecording.
     */
    private val mainThreadExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(this)
    }

    /**
     * Every event goes to updateUI. Only Finalize also triggers showVideo, which displays the
     * recorded file.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status)
            recordingState = event
        updateUI(event)
        when (event) {
            is VideoRecordEvent.Finalize -> {
                showVideo(event)
            }
        }
    }
    /**
     * Logs each event. Start and Finalize are forwarded to showUI, and an unknown event type
     * returns before the statistics are read.
     */
    private fun updateUI(event: VideoRecordEvent) {
        Log.i(TAG, "event.getName(): ${event.getName()}")

        when (event) {
            is VideoRecordEvent.Status -> {
            }
            is VideoRecordEvent.Start -> {
                showUI(UiState.RECORDING, event.getName())
            }
            is VideoRecordEvent.Finalize -> {
                showUI(UiState.FINALIZED, event.getName())
            }
            is VideoRecordEvent.Pause -> {
            }
            is VideoRecordEvent.Resume -> {
            }
            else -> {
                Log.e(TAG, "Error(Unknown Event) from Recorder")
                return
            }
        }

        // 位于 VideoRecordEvent 基类中的 RecordingStats 是常用的
        // 信息子集，可用于所有记录事件的状态更新。
        val stats = event.recordingStats
        // The duration is truncated to whole seconds. Values below 10 get a zero pad, so 7 s logs
        // as 00:07 and 42 s logs as 00:42.
        val time = TimeUnit.NANOSECONDS.toSeconds(stats.recordedDurationNanos)
        val result = if (time < 10) {
            "00:0"
        } else {
            "00:"
        }

        Log.i(TAG, "recording event: $result$time")
    }

    /**
     * 停止录像
     */
    private fun stopRecording() {
        // stop the current recording session.
        val recording = currentRecording
        // stop finalizes the file asynchronously, and the later Finalize event leads to showVideo.
        // Clearing the field makes a second stop do nothing.
        if (recording != null) {
            recording.stop()
        }
        currentRecording = null
    }

    /**
     * Passed to showUI, which logs only the status text.
     */
    enum class UiState {
        IDLE,       // Not recording.
        RECORDING,  // Camera is recording.
        FINALIZED,  // Recording just completes.
    }

    /**
     * Has no effect on the views; it only logs the status text.
     */
    private fun showUI(state: UiState, status: String = "idle") {
        Log.i(TAG, "showUI: UiState: $status")
    }

    /**
     * The failure reason reaches the log through showUI.
     */
    private fun resetUIandState(reason: String) {
        showUI(UiState.IDLE, reason)
    }

    /**
     * Acts only on a Finalize event without an error. A failed recording is logged, and the screen
     * stays in capture mode.
     */
    private fun showVideo(event: VideoRecordEvent) {
        if (event !is VideoRecordEvent.Finalize)
            return
        if (event.hasError()) {
            Log.e(TAG, "Recording finalized with error: ${event.error}", event.cause)
            return
        }

        lifecycleScope.launch {
            viewBinding.rlVideoViewerBg.visibility = View.VISIBLE
            // The album button stays visible only in photo mode; recordings are normally made in
            // video mode, where it is hidden.
            viewBinding.imgAlbum.visibility = if (currentPage == 1) View.VISIBLE else View.GONE
            viewBinding.llRecord.visibility = View.GONE
            viewBinding.llSubmit.visibility = View.VISIBLE
            viewBinding.videoViewer.visibility = View.VISIBLE
            viewBinding.imgViewer.visibility = View.GONE
            viewBinding.tvImgNext.visibility = View.GONE

            // The first recording installs the surface listener, which starts playback once the
            // texture is available. Later recordings replay directly on the surface that is
            // already attached.
            if (initVideoList) {
                val path = event.outputResults.outputUri
                playVideo(path)
            } else {
                val path = event.outputResults.outputUri
                initVideoViewListener(path)
            }
            var path = event.outputResults.outputUri.toString()
            if (path.startsWith("file://")) {
                path = path.substring(7)
            }
            localVideoPath = path
        }
    }

    /**
     * Sets the flag at once so that later recordings go straight to playVideo. It also sets the
     * viewer height to the screen width divided by 0.7, so a width of 1080 px gives a height of
     * 1542 px.
     */
    private fun initVideoViewListener(path: Uri) {
        initVideoList = true
        viewBinding.videoViewer.clipToOutline = true

        //动态设置高度
        viewBinding.videoViewer.layoutParams.height = (DisplayUtils.getDisplayPxWidth() / 0.7).toInt()

        viewBinding.videoViewer.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, p1: Int, p2: Int) {
                    initPlayer(surface, path)
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, p1: Int, p2: Int) {}
                // Returning false tells the TextureView not to release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return false
                }
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
    }

    /**
     * A cancelled pick is ignored. For request 188, the picked items are sorted into a video path
     * or an image list, the matching route is opened, and the activity finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_CANCELED) {
        } else if (requestCode == 188 && data != null) {
            val mediaList = PictureSelector.obtainSelectorList(data)
            val imgPaths = arrayListOf<String>()
            mediaList.forEach {
                // In video mode every item, and in any mode a path ending in mp4, overwrites
                // localVideoPath, so the last one wins. For example, picking a.jpg and b.jpg in
                // photo mode fills imgPaths with two entries and leaves localVideoPath unchanged.
                if (currentPage == 0 || it.realPath.endsWith("mp4")) {
                    localVideoPath = it.realPath
                } else {
                    imgPaths.add(it.realPath)
                }
            }
            if (imgPaths.isNotEmpty()) {
                RouterDynamic.AddDynamicActivity(localVideoPath,imgPaths,1)
            } else {
                RouterDynamic.AddDynamicActivity(localVideoPath,0)
            }
            finish()
        }
    }

    /**
     * Attaches the player to the texture and installs the prepared listener that starts playback.
     * playVideo then resets the player and prepares it asynchronously, and preparation finishing
     * fires that listener.
     */
    private fun initPlayer(surfaceTexture: SurfaceTexture, path: Uri) {
        try {
            // Wraps the texture in a Surface so that the MediaPlayer can render into the
            // TextureView.
            mPlayer.setSurface(Surface(surfaceTexture))
            mPlayer.setDataSource(this@CameraEditActivity, path)
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mPlayer.setOnPreparedListener {
                mPlayer.start()
            }
            playVideo(path)
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Reloads the player with the new file and sets it to loop. Playback starts only through the
     * prepared listener that initPlayer installs, and an IOException is only logged.
     */
    private fun playVideo(path: Uri) {
        try {
            /*重置，恢复到媒体刚被创建的状态*/
            mPlayer.reset()
            mPlayer.setDataSource(this@CameraEditActivity,path)
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            // 循环播放
            mPlayer.isLooping = true

            /*告诉mediaPlayer去异步加载数据，这之后调用mediaplayer.start()           * start（）方法不合法，      但可以调setOnPreparedListener方法，        * 加载完数据后，自动回调该方法，        * 然后直接调用start()方法开始播放    */
            mPlayer.prepareAsync()
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Stops playback if it is running, then releases the player, which cannot be used after that.
     */
    private fun releaseMediaPlayer() {
        mPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
    }

    /**
     * Frees the executor and the player before the base class tears the activity down.
     */
    override fun onDestroy() {
        cameraExecutor.shutdown()
        releaseMediaPlayer()
        super.onDestroy()
    }

    /**
     * 获取录像事件名称
     */
    private fun VideoRecordEvent.getName(): String {
        // Maps each event subclass to a label used in log lines; any other type becomes
        // Error(Unknown).
        return when (this) {
            is VideoRecordEvent.Status -> "Status"
            is VideoRecordEvent.Start -> "Started"
            is VideoRecordEvent.Finalize -> "Finalized"
            is VideoRecordEvent.Pause -> "Paused"
            is VideoRecordEvent.Resume -> "Resumed"
            else -> "Error(Unknown)"
        }
    }

    companion object {
        val TAG = CameraEditActivity::class.java.simpleName
        // 视频参数
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss"
        private const val VIDEO_EXTENSION = ".mp4"
        /**
         * Passed to Preview.Builder.setTargetAspectRatio, which reads it as one of CameraX's
         * AspectRatio constants.
         */
        const val DEFAULT_ASPECT_RATIO = 1

        /** 获取输出目录 */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            // Uses a dynamicAdd folder inside the first external media directory. It falls back to
            // internal filesDir when there is no such directory or the folder could not be
            // created.
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, "dynamicAdd").apply { mkdirs() } }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }

        /** 用于从格式和扩展名创建文件的帮助程序函数 */
        fun createFile(baseFolder: File, format: String, extension: String) =
            File(
                baseFolder, SimpleDateFormat(format, Locale.US)
                    .format(System.currentTimeMillis()) + extension
            )
    }
}
