package com.belverex.rdq.jmnqa.listener;

/**
 * Lets HomeActivity tell its log and cycle tabs that stored data changed: the cycle settings
 * (result 101) or the day records (results 102 and 103).
 */
public interface OvulationListener {
    void onUpdateCycleData();

    void onUpdateSignData();

    void onUpdateSignData1();
}
