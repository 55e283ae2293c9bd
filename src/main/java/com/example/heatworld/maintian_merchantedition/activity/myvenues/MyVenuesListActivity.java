/*
 * Shows the merchant's venues from the server in a list, with delete and edit actions handled
 * through adapter callbacks. list holds the venue beans shown by the adapter, and vids holds their
 * ids at matching positions. Every reload, whether after a delete or on return to this screen,
 * clears both and requests them again. Adding starts MyVenuesActivity without extras, and editing
 * passes "from" and the venue's vid so that screen sends an update for that venue.
 */
package com.example.heatworld.maintian_merchantedition.activity.myvenues;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.myvenues.MyVenuesListAdapter;
import com.example.heatworld.maintian_merchantedition.application.MyApplication;
import com.example.heatworld.maintian_merchantedition.bean.BasedBean;
import com.example.heatworld.maintian_merchantedition.bean.MyVenuesHomeBean;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;
import com.example.heatworld.maintian_merchantedition.utils.PostReQuestData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVenuesListActivity extends AppCompatActivity {

    @Bind(R.id.venues_list_show)
    ListView venuesListShow;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.add_new_venues)
    TextView addNewVenues;
    private PostReQuestData postReQuestData;
    private MyVenuesHomeBean myVenuesHomeBean;
    private MyVenuesListAdapter myVenuesListAdapter;
    private SharedPreferences sharedPreferences;
    private List<MyVenuesHomeBean.VenuesBean> list;
    /**
     * Filled in the same order as list, so vids.get(i) is the id of the venue shown at row i;
     * delete and edit both depend on that match.
     */
    private List<String> vids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_venues_list);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initEvent() {

    }

    /**
     * i is a row position from the adapter, mapped to a venue id through vids. On success the rows
     * are cleared and refetched; for any other code nothing changes on screen.
     */
    private void DeleteVenues(int i) {
        Map<String, String> map = new HashMap<>();
        map.put("vid", vids.get(i));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map, "https://api.example/home/Business/venues_del/key/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                BasedBean basedBean = gson.fromJson(response.toString(), BasedBean.class);
                if ((""+basedBean.getCode()).equals("1")) {
                    Toast.makeText(MyVenuesListActivity.this, "成功删除!", Toast.LENGTH_SHORT).show();
                    // Both lists are emptied before the reload because initView only appends;
                    // without this the remaining venues would show twice.
                    list.clear();
                    vids.clear();
                    myVenuesListAdapter.notifyDataSetChanged();
                    initRequest();
                }
            }
        });
    }

    private void initData() {
        this.list = new ArrayList<>();
        vids = new ArrayList<>();
        sharedPreferences = getSharedPreferences("loginUser", MODE_PRIVATE);
        // The adapter reports the row to delete as a string in values[0], which is parsed back to
        // an int position.
        myVenuesListAdapter = new MyVenuesListAdapter(this, list, new InterfaceCallBack() {
            @Override
            public void callBack(String... values) {
                Toast.makeText(MyVenuesListActivity.this, "删除了" + values[0], Toast.LENGTH_SHORT).show();
                DeleteVenues(Integer.parseInt(values[0]));
            }

        }, new MyVenuesListAdapter.JumpEdit() {
            @Override
            public void jumpedit(int position) {
                Intent intent = new Intent(MyVenuesListActivity.this, MyVenuesActivity.class);
                // These extras are what MyVenuesActivity checks in PutData to send vid and update
                // this venue instead of creating one.
                intent.putExtra("from", "MyVenuesListActivity");
                intent.putExtra("vid", vids.get(position));
                startActivity(intent);
            }
        });
        venuesListShow.setAdapter(myVenuesListAdapter);
        postReQuestData = new PostReQuestData(this);
        initRequest();
    }

    private void initRequest() {
        final Map<String, String> map = new HashMap<>();
        map.put("phone", sharedPreferences.getString("number", ""));
        map.put("key", MyApplication.key);
        postReQuestData.startPut(map, "https://api.example/home/Business/venues_index/", null, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                myVenuesHomeBean = gson.fromJson(response.toString(), MyVenuesHomeBean.class);
                Log.d("response", "数据获取成功!" + response);
                if (("" + myVenuesHomeBean.getCode()).equals("1")) {
                    initView();
                }
            }
        });
    }

    /**
     * Appends every returned venue to list and its vid to vids; callers clear both first, so the
     * two stay the same length and order.
     */
    private void initView() {
        for (int i = 0; i < myVenuesHomeBean.getVenues().size(); i++) {
            list.add(myVenuesHomeBean.getVenues().get(i));
        }
        myVenuesListAdapter.notifyDataSetChanged();
        for (int i = 0; i < myVenuesHomeBean.getVenues().size(); i++) {
            vids.add(myVenuesHomeBean.getVenues().get(i).getVid());
        }

    }

    @OnClick({R.id.back, R.id.add_new_venues})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_new_venues:
                // No extras are passed, so the form treats the save as a new venue.
                startActivity(new Intent(this, MyVenuesActivity.class));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        list.clear();
        vids.clear();
        myVenuesListAdapter.notifyDataSetChanged();
        initRequest();
    }
}
