// Stand-in for searchbox's listener (com.wyt.searchbox): the keyword the user searches for.
package com.wyt.searchbox.custom;

public interface IOnSearchClickListener {

    void OnSearchClick(String keyword);
}
