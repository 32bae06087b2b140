/*
 * A centered dialog that can't be cancelled by the user. It shows a long consent text with five
 * tappable titles, each opening a web page, and offers cancel and accept buttons. bindView builds
 * the text with SpannableFactory and attaches a LoginTextPaint click handler to each bracketed
 * title. It also sets LinkMovementMethod so those handlers get taps. Both buttons route through
 * onClick, which first informs any listener registered with setOnFunctionListener and then
 * dismisses the dialog. If no listener was set, a button press only closes the dialog.
 */
package com.gallarix.zhujubase.dialog

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.gallarix.zhujubase.R
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.utils.SpannableFactory
import com.gallarix.zhujubase.widget.LoginTextPaint
import com.gallarix.zhujubase.widget.tuiview.TUITextView

/**
 * extraActivity becomes the initial value of the activity property. It is null when the dialog is
 * built through the no-argument constructor.
 */
class SplashDialog(extraActivity: Activity?) : BaseDialog(), View.OnClickListener {
    /** The system rebuilds a shown dialog through this constructor after a rotation or a restore. */
    constructor() : this(null)

    /**
     * The getter is given the JVM name getActivity_2, so Java callers and the bytecode see that
     * name rather than getActivity.
     */
    @get:JvmName("getActivity_2")
    var activity: Activity? = extraActivity

    override fun getGravity(): Int = Gravity.CENTER

    interface OnFunctionListener {
        fun onCancelClick()
        fun onAcceptClick()
    }

    /**
     * Stays null until setOnFunctionListener is called. While it is null, onClick skips the
     * callback and still dismisses.
     */
    private var onFunctionListener: OnFunctionListener? = null

    override fun getLayoutRes(): Int = R.layout.dialog_splash


    /**
     * The handlers are created before the text because each click() call in the builder needs its
     * handler object. Both the user agreement and the privacy policy appear twice in the text, so
     * each gets a second, separate handler instance. This matters because one span object attached
     * twice to a Spannable is moved, not copied.
     */
    override fun bindView(v: View) {

        val clickUserAgreement = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                // The URL comes from a string resource and is resolved when the link is tapped,
                // not when the dialog is built.
                RouterMain.goToWeb(getString(R.string.user_agreement_url), "")
            }
        }

        val clickPrivacyPolicy = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                RouterMain.goToWeb(getString(R.string.privacy_policy_url), "")
            }
        }

        val clickUserAgreement2 = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                RouterMain.goToWeb(getString(R.string.user_agreement_url), "")
            }
        }

        val clickPlease = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                // This link opens the page named by the device_permission_list resource, which is
                // the target of the permission-list title in the text.
                RouterMain.goToWeb(getString(R.string.device_permission_list), "")
            }
        }
        val clickPrivacyPolicy2 = object : LoginTextPaint() {
            override fun onClick(widget: View) {
                RouterMain.goToWeb(getString(R.string.privacy_policy_url), "")
            }
        }

        val tvContent = findViewById<TextView>(R.id.content)
        // ClickableSpan handlers only receive taps when the TextView has a LinkMovementMethod.
        // Without this line the five titles would render but do nothing when tapped.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Each click() binds its handler to the text from the append() just before it. For
        // example, clickPrivacyPolicy covers only the first 《隐私政策》 and not the following 。
        // paragraph. Reordering append and click calls would therefore attach links to the wrong
        // text. build() produces the finished CharSequence assigned to the view.
        tvContent.text = SpannableFactory.create("        欢迎使用煮桔!在您使用煮桔前，请认真阅读并了解我们的")
            .append("《用户服务协议》").click(clickUserAgreement)
            .append("和")
            .append("《隐私政策》").click(clickPrivacyPolicy)
            .append("。我们可能在您使用相关功能或服务时，需要在您的设备中开启特定的访问权限，以实现这些权限所涉及功能可以正常使用，包括：\n" +
                    "1、当您注册煮桔服务时，我们会收集您的昵称、头像、性别、出生年月日、手机号码，拟使用的用户名和密码用于创建煮桔账户和使用社交功能。如您同意和授权我们将您的账户信息 （头像、昵称及其他页面提示的信息）授权给第三方以使您可以便捷地实现第三方账户的注册或登录的，我们会将您同意和授权的账户信息共享给第三方。此外， 我们可能会根据您的授权从第三方处获取您在第三方平台的注册账号相关信息（头像、昵称以及您授权的其他信息），并与您的煮桔账户进行绑定，使您可通过第三方账户直接登录、使用我们的产品及/或服务。在注册与使用服务过程中，如果您提供以下信息补全个人资料：生日、家乡、星座、职业、学校、收入、身高、您本人的真实头像、个人签名、工作地区等拓展信息，将有助于我们给您提供更好的服务和体验，我们可以为您提供与以上信息相关的个性化服务。但如果您不提供这些信息，将会仅使您无法使用或参与与此相关的个性化服务，不会影响使用煮桔产品或服务的基本功能。您提供的上述信息将在您使用本服务期间持续授权我们使用。在您主动注销账号时，我们将根据适用法律法规的要求尽快使其匿名或删除您的个人信息。" +
                    "\n2、当您注册并开始使用煮桔各项服务时，或在煮桔切换至后台运行时，为保障您正常使用我们的服务，维护我们服务的正常运行，保障软件与服务的安全运行、运营质量及效率，我们会收集关于您使用的服务以及使用方式的信息并将这些信息进行关联，这些信息包括：设备信息：我们会根据您在软件安装及使用中授予的具体权限，接收并记录您所使用的设备相关信息（包括设备型号、操作系统版本、设置参数、设备配置、设备标识（IMEI/Android ID/OAID/IDFA/IDFV/UDID/MEID/ICCID/SIM卡IMSI信息等）、设备序列号、MAC地址、设备网络信息(运营商信息/WIFI信息/SIM卡状态/WiFi状态/WiFi列表/SSID/BSSID)、设备环境、软件列表、运行中进程信息、SDCard信息、传感器列表等软硬件特征信息）、设备所在位置相关信息（包括您授权的GPS位置以及WLAN接入点、蓝牙和基站等传感器信息）。服务日志信息：当您使用我们的网站或客户端提供的产品或服务时，我们会自动收集您对我们服务的详细使用情况，作为有关服务日志保存。包括您的浏览、点击查看和搜索查询内容、关注分享信息、发布信息，以及IP地址、浏览器的类型、运营商信息、使用的语言、访问日期和时间。 请注意，单独的设备信息、日志信息等是无法识别特定自然人身份的信息。如果我们将这类信息与其他信息结合用于识别特定自然人身份，或者将其与个人信息结合使用，则在结合使用期间，这类信息将被视为个人信息，除取得您授权或法律法规另有规定外，我们会将该类个人信息做匿名化、去标识化处理。" +
                    "\n3、当您使用动态及其他信息发布功能公开发布信息，包括发布图文/视频内容、发表评价及问答内容时，您需要相应的开启相册、相机、麦克风权限来拍摄照片或视频或语音交互。您上传的动态照片、短视频、评论、点赞等信息会存储在我们的服务器中，因为存储是实现这一功能所必需的。我们会以加密的方式存储，您也可以随时删除这些信息。除非经您自主选择或遵从相关法律法规要求，我们不会对外提供上述动态信息，或者将其用于该功能以外的其他用途。" +
                    "\n4、当您浏览查看动态、首页推荐时，我们会在获得您的自主选择同意后开启位置权限，用于为您匹配同城的用户或内容、在您发布动态时展示您的地理位置或者匹配推荐给同城用户。该信息属于敏感信息，拒绝提供该信息会使您无法使用上述功能，但不影响您正常使用煮桔的其他功能。" +
                    "\n5、当您选择与您感兴趣的人建立关注关系、通过我们提供的功能组件向其他第三方分享信息时，我们会收集包括您的关注关系、分享历史在内的服务日志信息用于实现上述功能及其他我们明确告知的目的。" +
                    "\n6、当您使用休闲娱乐类服务时，为了保障您正常使用相关服务，改善服务体验，维护相关功能的正常运行，优化产品性能并保障您的账号安全，我们会收集和使用您的账号信息、设备信息、日志信息和交易记录信息。如果您在使用中通过文字、图片、语音及其他方式与玩家进行互动，在您授权同意后，我们会访问您的麦克风、相册、相机、地理位置信息，并且我们可能会收集并保存您发送的上述信息内容用于过滤色情、暴力、政治、辱骂、恶意广告等不当内容，以此净化内容生态，维护健康的上网环境。" +
                    "\n7、当您购买糖币时，我们会收集您提供的支付信息。充值、查询虚拟财产您主动进入「钱包」功能时，可查询您的虚拟财产剩余数量，并可通过该页面进行购买充值。我们会收集您的余额信息，并在「煮桔」功能页面显示。当您进行收益提现时，我们会收集您提供的银行卡信息以及身份认证信息（真实姓名、身份证号、生物识别特征）。" +
                    "\n8、当您与我们联系或提出争议纠纷处理申请时，为了保障您的账户及系统安全，我们需要您提供必要的个人信息以核验您的用户身份。我们可能会保存您的通信/通话记录和内容（包括账号信息、您为了证明相关事实提供的其他信息，如消费证明、监护人证明、关系证明等或您留下的联系方式信息），以便与您联系或帮助您解决问题，或记录相关问题的处理方案及结果。为了提供服务及改进服务质量的合理需要，我们还可能使用您的其他信息，包括您与客服联系时您提供的相关信息。此外，当您通过实名信息查询绑定的煮桔号码时，为保障账号安全，我们需要您填写您的真实姓名、身份证号并通过人脸识别的方式进行校验以确认是本人操作。我们仅对此信息进行校验，不会保留相关信息，除非煮桔依照法律法规规定另行取得您的同意。上述信息包含敏感个人信息，您可以拒绝提供，如果拒绝提供您将可能无法获得相关服务，但不影响其他功能的正常使用。" +
                    "\n9、您理解并同意，我们提供的服务可能需要您在您的设备中开启您的位置信息 （地理位置）、摄像头（相机）、相册（图片库）、麦克风（语音）、通讯录的访问权限，以实现这些权限所涉及信息的收集和使用。您可以阅读")
            .append("《煮桔设备权限清单》").click(clickPlease)
            .append("，以了解申请煮桔和使用系统权限的情况。我们会在您使用相关服务时弹窗提示您是否要开启相应权限。您可在您的设备设置中逐项查看上述权限的状态，并可自行决定这些权限随时的开启或关闭。 请您注意，您开启任一权限即代表您授权我们可以收集和使用相关个人信息来为您提供对应服务，您一旦关闭任一权限即代表您取消了授权，我们将不再基于对应权限继续收集和使用相关个人信息，也无法为您提供该权限所对应的服务。但是，您关闭权限的决定不会影响此前基于您的授权所进行的信息收集及使用。\n" +
                    "10、您知悉并同意，对于您在使用产品及/或服务的过程中提供的您的联系方式（例如：联系电话），我们在运营中可能会向其中的一种或多种发送多类通知，用于用户消息告知、身份验证、安全验证、用户使用体验调研等用途；此外，我们也可能会以短信、电话的方式，为您提供您可能感兴趣的服务、功能或活动等商业性信息的用途，但请您放心，如您不愿接受这些信息，您可以通过手机短信中提供的退订方式进行退订。\n" +
                    "11、当您使用消息推送服务时，我们需要您开启自启动以确保应用处于关闭或后台运行状态下可正常接受客户端推送消息，避免您遗漏消息，因此可能存在通过系统唤醒煮桔的自启动行为，这是保障消息能及时送达所必要的。您可以在设备设置中进行应用启动管理，但关闭后可能导致您的消息接收延迟。\n" +
                    "12、我们会收集您的传感器信息（陀螺仪、步测器、光线、加速度、磁场、距离、旋转矢量、方向、重力加速度等传感器信息），通过传感器获取设备状态（方向、角度、加速度等）用于摇一摇功能或者拍摄帮助您使用正确的角度体验产品或者语音时调整声音播放方式（听筒扬声器转换）为您提供更好的适配效果以及保障账号安全，为您提供安全、可信的产品与使用环境。\n" +
                    "13、若你提供的信息中含有其他用户的个人信息，在向煮桔提供这些个人信息之前，您需确保您已经取得合法的授权。\n" +
                    "14、若我们将信息用于本政策未载明的其他用途，或者将基于特定目的收集而来的信息用于其他目的，或者我们主动从第三方处获取您的个人信息，均会事先获得您的同意。\n" +
                    "15、若我们从第三方处间接获取您的信息的，我们会在收集前明确以书面形式要求该第三方在已依法取得您同意后收集个人信息，并向您告知共享的信息内容，且涉及敏感信息的在提供给我们使用前需经过您的明确确认，要求第三方对个人信息来源的合法性和合规性作出承诺，如第三方有违反行为的，我们会明确要求对方承担相应法律责任；同时，我们的专业安全团队对个人信息会进行安全防护（包括敏感信息分级分类、敏感信息使用的访问控制、敏感信息加密存储等）。我们会使用不低于我们对自身用户个人信息同等的保护手段与措施对间接获取的个人信息进行保护。\n" +
                    "16、请您注意，您使用我们提供的产品时，我们在产品静默状态下和产品处在后台运行时不会收集和使用您的任何信息。第三方SDK在产品在静默状态下或处在后台运行时，会按照一定的频率收集您的相关设备信息，包括设备名称、设备型号、硬件序列号、Mac地址，唯一设备识别码（手机序列号IMEI、ICCID，IMSI，AndroidID，OAID，GAID，WI-FI MAC，OpenUDID、GUID、SIM卡IMSI 信息）、位置信息、SIM卡提供商的国家代码、PEI（5G系统）、MEID、CAID、操作系统和应用程序版本及类型（有关用户在设备上执行的操作和行为的信息）、IP地址、语言设置、分辨率、移动终端随机存储内存、软件安装列表、传感器信息（传感器列表）、获取运行中的进程、当前运行的进程。并且第三方SDK的后台运行收集行为我们无法控制，此类信息的获取和使用将遵循SDK自身的隐私政策，您可通过第三方SDK列表里的SDK隐私链接了解详情。我们会尽合理的监督义务。 若第三方SDK在静默状态下或处在后台运行时，收集信息的频次超过5次/秒，我们会尽可能与第三方SDK进行协调。\n" +
                    "您可以阅读以下协议来了解详细信息。如您同意，请点击“同意”开始接受我们的服务。您还可以查看完整版")
            .append("《用户服务协议》").click(clickUserAgreement2)
            .append("和")
            .append("《隐私政策》").click(clickPrivacyPolicy2)
            .build()
        // With cancelling disabled, the back key and taps outside the dialog don't close it. The
        // only way out is one of the two buttons.
        setCancelable(false)
        // Both buttons share this dialog as their listener, so onClick tells them apart by view
        // id.
        findViewById<TUITextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TUITextView>(R.id.tv_accept).setOnClickListener(this)

    }

    /**
     * super.onClick runs first for every click. The callback fires before dismiss, so the listener
     * runs while the dialog is still attached. The two id checks are independent, and a view with
     * neither id gets only the super call.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_cancel) {
            onFunctionListener?.apply { this.onCancelClick() }
            dismiss()
        }
        if (v.id == R.id.tv_accept) {
            onFunctionListener?.apply { this.onAcceptClick() }
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener. It has to be called before a button is pressed, or that press
     * only dismisses the dialog.
     */
    fun setOnFunctionListener(onFunctionListener1: OnFunctionListener) {
        this.onFunctionListener = onFunctionListener1
    }
}
