/*
 * Declares a view-model class that has no members.
 */
package com.peltenia.kforce.views.viewmodels;

public class PatientReportDailyViewModel
{
}
