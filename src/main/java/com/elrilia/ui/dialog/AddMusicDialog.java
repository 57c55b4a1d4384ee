/*
 * Lets the user create a song entry from a form with name, author, description and five picture
 * address fields. The positive button validates the input, builds a MusicInfo and stores it
 * through MusicDaoImpl. ButterKnife fills the EditText fields when setContentView binds the
 * inflated view, so every field read depends on that bind. On success a toast is shown and the
 * form is cleared for the next entry.
 */
package com.elrilia.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrilia.App;
import com.elrilia.R;
import com.elrilia.db.MusicDao;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 添加乐谱Dialog
 */
public class AddMusicDialog extends BaseDialog{
    public AddMusicDialog(Context context) {
        super(context);
    }

    /**
     * The EditText fields are package-private so the binding class can assign them; they stay null
     * until setContentView binds the layout.
     */
    @BindView(R.id.edt_music_name)
    EditText mEdtName;

    @BindView(R.id.edt_music_author)
    EditText mEdtAuthor;

    @BindView(R.id.edt_music_desc)
    EditText mEdtDesc;

    @BindView(R.id.edt_music_pic1)
    EditText mEdtPic1;

    @BindView(R.id.edt_music_pic2)
    EditText mEdtPic2;

    @BindView(R.id.edt_music_pic3)
    EditText mEdtPic3;

    @BindView(R.id.edt_music_pic4)
    EditText mEdtPic4;

    @BindView(R.id.edt_music_pic5)
    EditText mEdtPic5;

    @Override
    protected View setContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_music, null);
        // Binding against contentView fills the EditText fields from this layout; the click
        // handler below depends on them being set.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initContentView(View contentView) {
        setTitleText("创建");

        setOnPositiveButtonClickListener((dialog, which) -> {
            // Values are trimmed, so input made only of spaces counts as empty in the checks
            // below.
            String strName = mEdtName.getText().toString().trim();
            String strAuthor = mEdtAuthor.getText().toString().trim();
            String strDesc = mEdtDesc.getText().toString().trim();
            String strPic1 = mEdtPic1.getText().toString().trim();
            String strPic2 = mEdtPic2.getText().toString().trim();
            String strPic3 = mEdtPic3.getText().toString().trim();
            String strPic4 = mEdtPic4.getText().toString().trim();
            String strPic5 = mEdtPic5.getText().toString().trim();

            // Checks run in the order name, author, first picture. The first one missing shows its
            // toast and stops the save, so the description and pictures 2 to 5 are optional.
            if (TextUtils.isEmpty(strName)) {
                ToastUtil.show("输入歌名");
                return;
            } else if (TextUtils.isEmpty(strAuthor)) {
                ToastUtil.show("输入作者");
                return;
            } else if (TextUtils.isEmpty(strPic1)) {
                ToastUtil.show("输入图片地址1");
                return;
            }

            MusicInfo info = new MusicInfo();
            info.setName(strName);
            info.setAuthor(strAuthor);
            info.setDesc(strDesc);
            List<String> picList = new ArrayList<>();
            // Picture 1 always comes first, and later fields are appended in order with blanks
            // skipped. Example: pic1 a, pic2 empty, pic3 c gives [a, c], so list positions need
            // not match field numbers.
            picList.add(strPic1);
            if (!TextUtils.isEmpty(strPic2)) {
                picList.add(strPic2);
            }
            if (!TextUtils.isEmpty(strPic3)) {
                picList.add(strPic3);
            }
            if (!TextUtils.isEmpty(strPic4)) {
                picList.add(strPic4);
            }
            if (!TextUtils.isEmpty(strPic5)) {
                picList.add(strPic5);
            }
            info.setImageUrls(picList);

            // A new DAO is built on each click, from the application instance rather than the
            // dialog's context.
            MusicDao dao = new MusicDaoImpl(App.getInstance());
            // insertFromServer joins the picture list into imageUrl before storing. On success the
            // inputs are cleared for the next song; on failure they are kept for another try.
            boolean result = dao.insertFromServer(info);
            if (result) {
                ToastUtil.show("添加成功");
                clearEditText();
            } else {
                ToastUtil.show("添加失败");
            }
        });
    }

    /***********************************private****************************************/
    private void clearEditText() {
        mEdtName.setText("");
        mEdtAuthor.setText("");
        mEdtDesc.setText("");
        mEdtPic1.setText("");
        mEdtPic2.setText("");
        mEdtPic3.setText("");
        mEdtPic4.setText("");
        mEdtPic5.setText("");
    }

    /***********************************interface********************************************/
    public interface OnConfirmListener {
        void onConfirm(String number, String password, String edtName);
    }
}
