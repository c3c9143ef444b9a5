/*
 * Read-only evaluation bean holding the worker's id, name and icon, the evaluation text and label,
 * attachment URLs, and three float scores.
 */
package com.ralsarex.smxc.bean;

import java.util.ArrayList;

/**
 * An evaluation of an order and its worker.
 */
public class EvaluateRespVO {

    private String workerId;
    private ArrayList<String> attachmentUrl;
    private String workerIcon;
    private String workerName;
    /**
     * Timeliness, overall and quality scores are separate floats; each reads 0 if it was never
     * filled.
     */
    private float timelyScore;
    private float score;
    private float qualityScore;
    private String content;
    private String label;

    public String getWorkerId() {
        return workerId;
    }

    public ArrayList<String> getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getWorkerIcon() {
        return workerIcon;
    }

    public String getWorkerName() {
        return workerName;
    }

    public float getTimelyScore() {
        return timelyScore;
    }

    public float getScore() {
        return score;
    }

    public float getQualityScore() {
        return qualityScore;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }
}
