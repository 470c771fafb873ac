package com.brimelio.english.Model;

/**
 * A video downloaded for a post.
 */
public class TikTokVideoDownload {
}
