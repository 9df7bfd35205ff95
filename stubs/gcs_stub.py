#!/usr/bin/env python3
"""Stand-in for Google Cloud Storage and Google's token exchange, for tests and local runs.

No GCS emulator is served by the package registries this project reaches, so this small server
takes its place on this machine. It serves what the GCS FileIO of Iceberg and the downscoping of
Google's auth library call, and stores objects for real, as files under a data folder:

- the JSON API: object metadata, download (with ranges), listing, deletion (also in batches),
  resumable upload;
- POST /v1/token: the token exchange, which mints a new token holding the credential access
  boundary that it was asked for.

Callers present a bearer token: a source token given at start may do anything; a minted token only
what its boundary allows (the roles objectViewer and objectAdmin on a bucket, limited by conditions
of the forms resource.name.startsWith('...') and
api.getAttribute('storage.googleapis.com/objectListPrefix', '').startsWith('...'), joined by ||).

    python3 stubs/gcs_stub.py --port 24700 --data /tmp/gcs --token source-token
"""

import argparse
import base64
import hashlib
import json
import os
import re
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

TOKEN_LIFESPAN = 3600
READ, WRITE = "read", "write"
ROLES = {"inRole:roles/storage.objectViewer": {READ}, "inRole:roles/storage.objectAdmin": {READ, WRITE}}
OBJECT_CLAUSE = re.compile(r"resource\.name\.startsWith\('projects/_/buckets/([^/']+)/objects/([^']*)'\)")
LIST_CLAUSE = re.compile(
    r"api\.getAttribute\('storage\.googleapis\.com/objectListPrefix', ''\)\.startsWith\('([^']*)'\)")


class Store:
    def __init__(self, data, source_tokens):
        self.data = os.path.abspath(data)
        self.source_tokens = set(source_tokens)
        self.minted = {}  # token -> (expiry, [(bucket, actions, object prefixes, list prefixes)])
        self.uploads = {}  # upload id -> [bucket, name, bytearray]
        self.lock = threading.Lock()

    def path(self, bucket, name):
        path = os.path.abspath(os.path.join(self.data, bucket, name))
        if not path.startswith(os.path.join(self.data, bucket) + os.sep):
            raise ValueError("bad object name")
        return path

    def mint(self, subject_token, options):
        """A token limited by the access boundary in the exchange's options."""
        if subject_token not in self.source_tokens:
            raise PermissionError("the subject token is not valid")
        rules = []
        for rule in json.loads(options)["accessBoundary"]["accessBoundaryRules"]:
            bucket = rule["availableResource"].removeprefix("//storage.googleapis.com/projects/_/buckets/")
            actions = set().union(*(ROLES[p] for p in rule["availablePermissions"]))
            objects, listing = [], []
            expression = rule.get("availabilityCondition", {}).get("expression")
            for clause in expression.split("||") if expression else []:
                clause = clause.strip()
                if match := OBJECT_CLAUSE.fullmatch(clause):
                    if match.group(1) != bucket:
                        raise ValueError("a condition names another bucket: " + clause)
                    objects.append(match.group(2))
                elif match := LIST_CLAUSE.fullmatch(clause):
                    listing.append(match.group(1))
                else:
                    raise ValueError("unsupported condition: " + clause)
            if not expression:
                objects, listing = [""], [""]
            rules.append((bucket, actions, objects, listing))
        token = secrets.token_urlsafe(32)
        with self.lock:
            self.minted[token] = (time.time() + TOKEN_LIFESPAN, rules)
        return token

    def allows(self, token, action, bucket, name=None, list_prefix=None):
        if token in self.source_tokens:
            return True
        expiry, rules = self.minted.get(token, (0, []))
        if expiry < time.time():
            raise PermissionError("unknown or expired token")
        for rule_bucket, actions, objects, listing in rules:
            if rule_bucket != bucket or action not in actions:
                continue
            if name is not None and any(name.startswith(prefix) for prefix in objects):
                return True
            if list_prefix is not None and any(list_prefix.startswith(prefix) for prefix in listing):
                return True
        return False

    def delete(self, token, bucket, name):
        if not self.allows(token, WRITE, bucket, name=name):
            return 403, f"the token may not write gs://{bucket}/{name}"
        path = self.path(bucket, name)
        if not os.path.isfile(path):
            return 404, f"no such object: {bucket}/{name}"
        os.remove(path)
        return 204, "No Content"

    def metadata(self, bucket, name):
        path = self.path(bucket, name)
        stat = os.stat(path)
        with open(path, "rb") as f:
            md5 = base64.b64encode(hashlib.md5(f.read()).digest()).decode()
        updated = time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime(stat.st_mtime))
        return {"kind": "storage#object", "id": f"{bucket}/{name}/{stat.st_mtime_ns}", "bucket": bucket,
                "name": name, "size": str(stat.st_size), "generation": str(stat.st_mtime_ns),
                "metageneration": "1", "md5Hash": md5, "contentType": "application/octet-stream",
                "timeCreated": updated, "updated": updated, "etag": md5}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None

    def log_message(self, format, *args):
        pass

    def body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = bytearray()
            while size := int(self.rfile.readline().split(b";")[0], 16):
                data += self.rfile.read(size)
                self.rfile.readline()
            self.rfile.readline()
            return bytes(data)
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def reply(self, status, payload=None, headers=None):
        data = payload if isinstance(payload, bytes) else b"" if payload is None else json.dumps(payload).encode()
        self.send_response(status)
        for key, value in (headers or {}).items():
            self.send_header(key, value)
        if payload is not None and not isinstance(payload, bytes):
            self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, message):
        self.reply(status, {"error": {"code": status, "message": message, "errors": [{"message": message}]}})

    def handle_call(self, method):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        body = self.body()
        try:
            if method == "POST" and url.path == "/v1/token":
                return self.token_exchange({k: v[0] for k, v in parse_qs(body.decode()).items()})
            token = self.headers.get("Authorization", "").removeprefix("Bearer ")
            if match := re.fullmatch(r"(?:/download)?/storage/v1/b/([^/]+)/o/(.+)", url.path):
                return self.object_call(method, token, match.group(1), unquote(match.group(2)), query)
            if match := re.fullmatch(r"/storage/v1/b/([^/]+)/o", url.path):
                return self.list_objects(token, match.group(1), query.get("prefix", ""))
            if method == "POST" and url.path == "/batch/storage/v1":
                return self.batch_delete(token, body)
            if match := re.fullmatch(r"/upload/storage/v1/b/([^/]+)/o", url.path):
                return self.upload(method, token, match.group(1), query, body)
            self.error(404, "no such call: " + method + " " + url.path)
        except PermissionError as e:
            self.error(401, str(e))
        except (ValueError, KeyError) as e:
            self.error(400, "bad request: " + str(e))

    def token_exchange(self, form):
        if form.get("grant_type") != "urn:ietf:params:oauth:grant-type:token-exchange":
            return self.reply(400, {"error": "unsupported_grant_type"})
        try:
            token = self.store.mint(form.get("subject_token"), form.get("options", '{"accessBoundary":{}}'))
        except PermissionError as e:
            return self.reply(401, {"error": "invalid_grant", "error_description": str(e)})
        self.reply(200, {"access_token": token, "token_type": "Bearer", "expires_in": TOKEN_LIFESPAN,
                         "issued_token_type": "urn:ietf:params:oauth:token-type:access_token"})

    def object_call(self, method, token, bucket, name, query):
        if method == "DELETE":
            status, message = self.store.delete(token, bucket, name)
            return self.reply(204) if status == 204 else self.error(status, message)
        if not self.store.allows(token, READ, bucket, name=name):
            return self.error(403, f"the token may not read gs://{bucket}/{name}")
        path = self.store.path(bucket, name)
        if not os.path.isfile(path):
            return self.error(404, f"no such object: {bucket}/{name}")
        metadata = self.store.metadata(bucket, name)
        if query.get("alt") != "media":
            return self.reply(200, metadata)
        with open(path, "rb") as f:
            data = f.read()
        headers = {"x-goog-generation": metadata["generation"], "x-goog-metageneration": "1",
                   "x-goog-stored-content-length": metadata["size"], "x-goog-hash": "md5=" + metadata["md5Hash"],
                   "Content-Type": metadata["contentType"]}
        if match := re.fullmatch(r"bytes=(\d+)-(\d*)", self.headers.get("Range", "")):
            start = int(match.group(1))
            end = min(int(match.group(2)) if match.group(2) else len(data) - 1, len(data) - 1)
            if start >= len(data):
                return self.reply(416, b"", {"Content-Range": f"bytes */{len(data)}"})
            headers["Content-Range"] = f"bytes {start}-{end}/{len(data)}"
            return self.reply(206, data[start:end + 1], headers)
        self.reply(200, data, headers)

    def batch_delete(self, token, body):
        """A batch of object deletions, as multipart/mixed parts that each hold one request."""
        boundary = re.search(r"boundary=\"?([^\";]+)", self.headers["Content-Type"]).group(1).encode()
        answers = []
        for part in body.split(b"--" + boundary)[1:-1]:
            content_id = re.search(rb"(?im)^content-id:\s*(\S+)", part)
            request = part.split(b"\r\n\r\n", 1)[1].decode()
            method, url = request.split(" ", 2)[:2]
            inner_token = re.search(r"(?im)^authorization:\s*Bearer\s+(\S+)", request)
            match = re.fullmatch(r"/storage/v1/b/([^/]+)/o/(.+)", urlsplit(url).path)
            if method != "DELETE" or match is None:
                status, message = 400, "only deletions are served in a batch"
            else:
                status, message = self.store.delete(
                    inner_token.group(1) if inner_token else token, match.group(1), unquote(match.group(2)))
            answer = b"" if status == 204 else json.dumps({"error": {"code": status, "message": message}}).encode()
            answers.append(b"Content-Type: application/http\r\nContent-ID: response-"
                           + (content_id.group(1) if content_id else b"0") + b"\r\n\r\n"
                           + f"HTTP/1.1 {status} {message if status == 204 else 'Error'}\r\n".encode()
                           + b"Content-Type: application/json\r\nContent-Length: "
                           + str(len(answer)).encode() + b"\r\n\r\n" + answer + b"\r\n")
        reply = b"".join(b"--batch_answer\r\n" + answer for answer in answers) + b"--batch_answer--\r\n"
        self.reply(200, reply, {"Content-Type": "multipart/mixed; boundary=batch_answer"})

    def list_objects(self, token, bucket, prefix):
        if not self.store.allows(token, READ, bucket, list_prefix=prefix):
            return self.error(403, f"the token may not list gs://{bucket}/{prefix}")
        root = os.path.join(self.store.data, bucket)
        names = sorted(os.path.relpath(os.path.join(folder, file), root).replace(os.sep, "/")
                       for folder, _, files in os.walk(root) for file in files)
        items = [self.store.metadata(bucket, n) for n in names if n.startswith(prefix)]
        self.reply(200, {"kind": "storage#objects", "items": items})

    def upload(self, method, token, bucket, query, body):
        if method == "POST":
            if query.get("uploadType") != "resumable":
                return self.error(400, "only resumable uploads are served")
            name = query.get("name") or json.loads(body or b"{}")["name"]
            if not self.store.allows(token, WRITE, bucket, name=name):
                return self.error(403, f"the token may not write gs://{bucket}/{name}")
            upload_id = secrets.token_hex(16)
            with self.store.lock:
                self.store.uploads[upload_id] = [bucket, name, bytearray()]
            location = (f"http://{self.headers['Host']}/upload/storage/v1/b/{quote(bucket)}/o"
                        f"?uploadType=resumable&upload_id={upload_id}")
            return self.reply(200, b"", {"Location": location})
        upload = self.store.uploads.get(query.get("upload_id"))
        if method != "PUT" or upload is None:
            return self.error(404, "no such upload")
        _, name, data = upload
        match = re.fullmatch(r"bytes (?:(\d+)-(\d+)|\*)/(\d+|\*)", self.headers.get("Content-Range", "bytes */*"))
        if match is None:
            return self.error(400, "bad Content-Range")
        if match.group(1) is not None:
            if int(match.group(1)) != len(data):
                return self.error(400, f"chunk at {match.group(1)}, expected {len(data)}")
            data += body
        total = match.group(3)
        if total == "*" or int(total) != len(data):
            headers = {"Range": f"bytes=0-{len(data) - 1}"} if data else {}
            return self.reply(308, b"", headers)
        path = self.store.path(bucket, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path + ".part", "wb") as f:
            f.write(data)
        os.replace(path + ".part", path)
        with self.store.lock:
            self.store.uploads.pop(query["upload_id"], None)
        self.reply(200, self.store.metadata(bucket, name))

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def do_PUT(self):
        self.handle_call("PUT")

    def do_DELETE(self):
        self.handle_call("DELETE")


def main():
    parser = argparse.ArgumentParser(description="Stand-in for GCS and Google's token exchange")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--data", required=True, help="folder that holds the buckets' objects")
    parser.add_argument("--token", action="append", required=True, help="a source token with full access")
    args = parser.parse_args()
    Handler.store = Store(args.data, args.token)
    ThreadingHTTPServer((args.host, args.port), Handler).serve_forever()


if __name__ == "__main__":
    main()
