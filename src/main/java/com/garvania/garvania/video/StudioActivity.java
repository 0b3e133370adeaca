/*
 * Shows the files in the public Downloads folder whose names contain "bgm_bingo" in a two-column
 * grid, newest first, and adds a back button. onCreate calls findControl before anything else
 * because findControl binds the views and creates fileLists. The scan then fills that list, and
 * the list goes to a CreationAdapter on the RecyclerView. The list is built once per onCreate.
 */
package com.garvania.garvania.video;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvania.garvania.R;
import com.garvania.garvania.adapter.CreationAdapter;
import com.garvania.garvania.model.FileList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class StudioActivity extends AppCompatActivity {

    RecyclerView recyclerViewStudio;
    ArrayList<FileList> fileLists;
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);

        findControl();

        File file = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
        File[] files = file.listFiles();
        // null when the folder is missing or can't be read
        if (files == null) {
            files = new File[0];
        }
        // Newest files first
        Arrays.sort(files, new Comparator(){
            public int compare(Object o1, Object o2) {
                long k = ((File)o2).lastModified();
                long j = ((File)o1).lastModified();
                // Compares o2 against o1 so that later timestamps sort first: o1 at 200 and o2 at
                // 100 gives k=100 and j=200, which returns -1 and puts o1 ahead.
                return (k < j) ? -1 : (k == j) ? 0 : 1;
            }});
        for (int i = 0; i < files.length; i++) {
            // This is a case-sensitive substring match. Files that don't match are skipped, and
            // the newest-first order carries over into fileLists.
            if(files[i].getName().contains("bgm_bingo")){
                FileList fileList = new FileList(
                        files[i].getName(),
                        files[i].getAbsolutePath()
                );

                fileLists.add(fileList);
            }
        }

        CreationAdapter creationAdapter = new CreationAdapter(fileLists, this);
        recyclerViewStudio.setAdapter(creationAdapter);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void findControl() {
        recyclerViewStudio = findViewById(R.id.recyclerViewStudio);
        recyclerViewStudio.setLayoutManager(new GridLayoutManager(this, 2));
        // The list is created here, not where it is declared, so findControl must run before the
        // scan adds to it.
        fileLists = new ArrayList<>();
        btnBack = findViewById(R.id.imageBack);
    }
}
