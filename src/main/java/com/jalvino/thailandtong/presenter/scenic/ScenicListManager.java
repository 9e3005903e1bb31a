/*
 * Declares two nested interfaces that have no methods of their own.
 */
package com.jalvino.thailandtong.presenter.scenic;

public class ScenicListManager {
    public interface IGetScenicListData {
    }

    public interface IScenicSearchAuth {
    }
}
