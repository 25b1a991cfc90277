package com.aldetra.provincesdugabon.frag;

import android.app.Fragment;

/**
 * Detail fragment that ItemDetailActivity prepares with the "item_id" argument.
 */
public class ItemDetailFragment extends Fragment {
}
