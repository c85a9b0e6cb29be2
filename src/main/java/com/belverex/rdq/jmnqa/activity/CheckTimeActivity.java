/*
 * Displays one of four preparation pages, chosen by an integer saved in preferences under
 * "clickCheckPos". Position 0 shows a schedule image on a pink background, and positions 1 to 3
 * fill the title and body text views with fixed strings. CheckTimeActivity_ViewBinding assigns the
 * view fields, and initView reads them: it passes the top image to setStatusHeight and then calls
 * setUi. The back arrow is the only click target, and it closes the screen.
 */
package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

/**
 * Nothing is remembered between launches except the preference value, which setUi reads again on
 * each launch.
 */
public class CheckTimeActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_check_time)
    ImageView iv_check_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cl_bg)
    ConstraintLayout cl_bg;
    /**
     * Only setUi uses this value, as the key for its switch.
     */
    private int intoPos;

    @Override
    protected int getLayout() {
        // The layout must contain every id the binding looks up (iv_screen, iv_check_time,
        // tv_content, tv_title, cl_bg, iv_back), or binding throws before this screen can be
        // shown.
        return R.layout.activity_check_time;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The top image view goes to the base class helper before any content is filled in, so
        // setUi works on views already prepared by that call.
        setStatusHeight(iv_screen);
        setUi();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The binding routes only iv_back to this method, so there is one case. A click from any
        // other id would match no case and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    // Shows the schedule image or one of the tip texts, depending on the stored entry position
    private void setUi() {
        // The default of 0 means a missing key shows the schedule image. A stored value outside 0
        // to 3, for example 4, matches no case, so the title, image and text keep whatever the
        // layout inflated.
        intoPos = PreferenceUtil.getInt("clickCheckPos", 0);
        switch (intoPos) {
            // This case sets only the title, background colour and image. tv_content keeps its
            // layout text, so the layout decides whether that view looks empty here.
            case 0:
                tv_title.setText("孕检时间表");
                cl_bg.setBackgroundColor(0xFFFFE7E8);
                iv_check_time.setImageResource(R.mipmap.icon_check_time);
                break;
            // Cases 1 to 3 set only the title and body text. The image and background are never
            // changed for them and stay as inflated, so only the text tells these pages apart.
            case 1:
                tv_title.setText("备孕饮食注意事项");
                tv_content.setText("\n" +
                        "    在备孕期间注意饮食，对以后宝宝的健康成长有重大的影响。准妈妈和准爸爸们在备孕期间不仅要保证各种营养的均衡，更要注意补充一些营养素。孕前需要补充叶酸、钙、铁、锌以及多种维生素。\n" +
                        "\n" +
                        "1、要保证充足的优质蛋白质\n" +
                        "\n" +
                        "    蛋白质是细胞的重要组成部分，也是生成精子的重要原材料，合理补充富含优质蛋白质的食物，有益于协调男性内分泌机能以及提高精子的数量和质量。富含优质蛋白质的食物：深海鱼虾、牡蛎、大豆、瘦肉、鸡蛋等。海产品不仅污染程度低，还含有促进大脑发育和增进体质的dha、eha等营养元素，对准爸爸十分有益。但不能超量摄入。蛋白质物质摄入过量容易破坏体内营养的摄入均衡，造成维生素等多种物质的摄入不足，并造成酸性体质，对受孕十分不利。\n" +
                        "\n" +
                        "2、合理补充矿物质和微量元素\n" +
                        "\n" +
                        "    人体内的矿物质和微量元素对男性生育力具有同样重要的影响。最常见的就是锌、硒等元素，它们参与了男性睾丸酮的合成和运载的活动，同时帮助提高精子活动的能力以及受精等生殖生理活动。锌在体内可以调整免疫系统的功能，改善精子的活动能力。人体内锌缺乏，会引起精子数量减少，畸形精子数量增加，以及性功能和生殖功能减退，甚至不育;缺硒会减少精子活动所需的能量来源，使精子的活动力下降。含锌较高的食物有：贝壳类海产品、动物内脏、谷类胚芽、芝麻、虾等;含硒较高的食物有：海带、墨鱼、虾、紫菜等。而如果身体缺乏铁质，则容易造成孕期贫血。\n" +
                        "\n" +
                        "3、不可小看水果蔬菜\n" +
                        "\n" +
                        "    男士往往对水果蔬菜不屑一顾，认为那是女孩子的减肥食物。却不了解水果蔬菜中含有的大量维生素是男性生殖生理活动所必需的。一些含有高维生素的食物，对提高精子的成活质量有很大的帮助。如维生素a和维生素e都有延缓衰老、减慢性功能衰退的作用，还对精子的生成、提高精子的活性具有良好效果。缺乏这些维生素，常可造成精子发生的障碍。男性如果长期缺乏蔬果当中的各类维生素，就可能有碍于性腺正常的发育和精子的生成，从而使精子减少或影响精子的正常活动能力，甚至导致不孕。\n" +
                        "\n" +
                        "4、适量脂肪也不错\n" +
                        "\n" +
                        "    性激素主要是由脂肪中的胆固醇转化而来，胆固醇是合成性激素的重要原料，脂肪中还含有精子生成所需的必需脂肪酸，如果缺乏，不仅影响精子的生成，而且还可能引起性欲下降。肉类、鱼类、禽蛋中含有较多的胆固醇，适量摄入有利于性激素的合成。尽量少吃猪肉，可多选择鱼类、禽类食物，尤其是多吃深海鱼，深海鱼中含有的必需脂肪酸，参与了激素的产生和平衡，有益男性生殖健康。\n" +
                        "\n" +
                        "5、严格戒烟禁酒\n" +
                        "\n" +
                        "    吸烟者中正常精子数减少10%，且精子畸变率有所增加，吸烟时间越长，畸形精子越多，精子活力越低。同时，吸烟还可以引起动脉硬化等疾病，90%以上的吸烟者，阴茎血液循环不良，阴茎勃起速度减慢。而过量或长期饮酒，可加速体内睾酮的分解，导致男性血液中睾酮水平降低，出现性欲减退、精子畸形和阳痿等。因此，为下一代的健康出生，应尽量做到戒烟禁酒。");
                break;

            case 2:
                tv_title.setText("接种疫苗注意事项");
                tv_content.setText("\n" +
                        "    为了预防怀孕后疾病影响母体和胎儿健康，备孕期间女性需要到医院进行疫苗接种。需要接种的疫苗有：\n" +
                        "\n" +
                        "1、风疹疫苗\n" +
                        "\n" +
                        "    预防风疹病毒感，在孕前3个月注射。\n" +
                        "\n" +
                        "2、乙肝疫苗\n" +
                        "\n" +
                        "    预防乙型肝炎，按照0、1、6的程序注射。即从第一针算起，在此后1个月时注射第二针，在6个月时注射第三针。建议在孕前9个月进行注射。\n" +
                        "\n" +
                        "3、甲肝疫苗\n" +
                        "\n" +
                        "    预防甲肝病毒，在孕前3个月注射。\n" +
                        "\n" +
                        "4、流感疫苗\n" +
                        "\n" +
                        "    预防几种流感病毒，在怀孕前3个月注射。\n" +
                        "\n" +
                        "5、水痘疫苗\n" +
                        "\n" +
                        "    预防感染水痘在受孕前3至6个月接种疫苗。");
                break;

            // This is the highest position handled. Unlike cases 1 and 2, its body text also ends
            // with a newline.
            case 3:
                tv_title.setText("孕前检查注意事项");
                tv_content.setText("\n" +
                        "    孕前检查是指夫妻准备生育之前到医院进行身体检查，以保证生育出健康的婴儿，从而实现优生。男女双方的孕前检查都一样重要。那么，孕前检查注意事项有哪些呢？\n" +
                        "\n" +
                        "    1、常规检查包括妇科检查、血常规、尿常规、肝功、血压、口腔等;\n" +
                        "\n" +
                        "    2、如果女性月经不规律，应向医生咨询如何掌握受孕时间。\n" +
                        "\n" +
                        "    3、男性的体检主要项目是精液检查、泌尿系检查和传染病排查。\n" +
                        "\n" +
                        "    4、如果家里饲养了宠物或需要在工作中经常接触小动物，还要进行特殊病原体的检测（弓形体、风疹、单纯疱疹病毒等）。\n" +
                        "\n" +
                        "    5、还有一些和性传播疾病相关的检测，如艾滋病病毒、乙肝等。如存在问题，须向医生咨询怀孕的利弊，然后再做打算。\n" +
                        "\n" +
                        "    6、如果发现患有某些妇科疾病，尤其是性传播疾病，或者是牙周疾病，应该及时治疗。最好是彻底治愈后再考虑怀孕。\n");
                break;
        }
    }
}
